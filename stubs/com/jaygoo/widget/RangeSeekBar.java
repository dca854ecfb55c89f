// Stand-in for com.jaygoo.widget.RangeSeekBar (RangeSeekBar library, not served): a one-thumb horizontal slider.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import seekbar.RangeChangedListener;

public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RangeChangedListener listener;
    private float min = 0, max = 100, progress;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(6);
    }

    public void setOnRangeChangedListener(RangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(progress);
    }

    /** Moves the thumb to value (kept in range) and reports it as not from the user. */
    public void setProgress(float value) {
        progress = Math.max(min, Math.min(max, value));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, progress, progress, false);
    }

    /** Share of the bar, 0 to 1, from its start to the touch point. */
    protected float fractionAt(MotionEvent event) {
        return event.getX() / getWidth();
    }

    /** Thumb point x, y for a share of the bar. */
    protected float[] pointAt(float fraction) {
        return new float[] {fraction * getWidth(), getHeight() / 2f};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) listener.onStartTrackingTouch(this, true);
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            progress = min + (max - min) * Math.max(0f, Math.min(1f, fractionAt(event)));
            invalidate();
            if (listener != null) listener.onRangeChanged(this, progress, progress, true);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onStopTrackingTouch(this, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] start = pointAt(0), end = pointAt(1), thumb = pointAt(max > min ? (progress - min) / (max - min) : 0);
        canvas.drawLine(start[0], start[1], end[0], end[1], paint);
        canvas.drawCircle(thumb[0], thumb[1], 18, paint);
    }
}
