package com.ralvilio.minimagnifier.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * The surface the camera preview is drawn on. Reports onCameraReady once its surface exists (it
 * can show frames) and onPreviewMove for each touch down and move on it.
 */
class CameraPreView(context: Context, attributeSet: AttributeSet) : SurfaceView(context, attributeSet),
    SurfaceHolder.Callback {

    private var listener: OnCameraPreViewListener? = null

    init {
        holder.addCallback(this)
    }

    fun setOnCameraPreViewListener(listener: OnCameraPreViewListener?) {
        this.listener = listener
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        listener?.onCameraReady()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            listener?.onPreviewMove(event.x, event.y)
        }
        return true
    }

    interface OnCameraPreViewListener {
        fun onCameraReady()

        fun onPreviewMove(x: Float, y: Float)
    }
}
