/*
 * Gathers static helpers that each attach one listener, client, flag or image source to one kind
 * of view, so Java callers can also wire a view in one call through @JvmStatic. Every method
 * forwards its second argument to the view's own setter or property and keeps no state, so
 * nullable arguments reach the view unchanged.
 */
package app.ui.bind

import seekbar.RangeChangedListener
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.jaygoo.widget.RangeSeekBar
import com.ralvilio.minimagnifier.widget.CameraPreView
import com.ralvilio.minimagnifier.widget.DefaultView
import com.ralvilio.minimagnifier.widget.RecordButton
import com.ralvilio.minimagnifier.widget.TopView
import com.ralvilio.minimagnifier.widget.TranslateView

/**
 * 事件监听绑定类
 */
object ViewListenerBinder {

    // 相机监听

    /**
     * 绑定相机相关监听事件
     */
    @JvmStatic
    fun bindCameraPreViewListener(cameraPreView: CameraPreView, listener: CameraPreView.OnCameraPreViewListener?) {
        // The preview view keeps the listener; CameraPreView decides which camera events reach it.
        cameraPreView.setOnCameraPreViewListener(listener)
    }

    // button点击事件

    @JvmStatic
    fun bindLinearLayoutClick(linearLayout: LinearLayout, onClickListener: View.OnClickListener?) {
        linearLayout.setOnClickListener(onClickListener)
    }

    @JvmStatic
    fun bindButtonClick(btn: Button, onClickListener: View.OnClickListener?) {
        // A View keeps one click listener, so this replaces any set earlier, and the call makes
        // the view clickable even when the listener is null.
        btn.setOnClickListener(onClickListener)
    }

    @JvmStatic
    fun bindImageViewClick(imageView: ImageView, onClickListener: View.OnClickListener?) {
        imageView.setOnClickListener(onClickListener)
    }

    // 点击
    @JvmStatic
    fun bindTextViewClick(textView: TextView, onClickListener: View.OnClickListener?) {
        textView.setOnClickListener(onClickListener)
    }

    @JvmStatic
    fun bindCheckBoxClick(checkBox: AppCompatCheckBox, onClickListener: View.OnClickListener?) {
        // On a checkbox the click listener runs after the view has toggled its checked state, so
        // the listener reads the new state.
        checkBox.setOnClickListener(onClickListener)
    }

    @JvmStatic
    fun bindRangeChangedListener(rangeSeekBar: RangeSeekBar, onRangeChangedListener: RangeChangedListener?) {
        rangeSeekBar.setOnRangeChangedListener(onRangeChangedListener)
    }

    @JvmStatic
    fun bindImageViewTap(imageView: ImageView, onClickListener: View.OnClickListener?) {
        // Sets the same click listener as bindImageViewClick, so whichever of the two runs last
        // wins.
        imageView.setOnClickListener(onClickListener)
    }

    /**
     * 顶部工具栏事件
     */
    @JvmStatic
    fun bindTopViewListener(topView: TopView, listener: TopView.TopViewListener?) {
        topView.setOnTopViewListener(listener)
    }

    /**
     * 触摸事件监听
     */
    @JvmStatic
    fun bindTranslateTouchListener(translateView: TranslateView, listener: TranslateView.TranslateListener?) {
        translateView.setOnTranslateTouchListener(listener)
    }

    @JvmStatic
    fun bindRecordEnabled(recordButton: RecordButton, enable: Boolean) {
        recordButton.setRecordEnable(enable)
    }

    @JvmStatic
    fun bindRecordListener(recordButton: RecordButton, listener: RecordButton.OnRecordListener?) {
        recordButton.setOnRecordListener(listener)
    }

    @JvmStatic
    fun bindReloadClickListener(defaultView: DefaultView, reloadClickListener: DefaultView.OnReloadClickListener?) {
        // Stored through a property, so a null argument leaves DefaultView with no reload
        // listener.
        defaultView.reloadClickListener = reloadClickListener
    }

    @JvmStatic
    fun loadImageUri(subsamplingScaleImageView: SubsamplingScaleImageView, uriStr: String) {
        // The library decodes the image from this URI in tiles as the view scales, instead of
        // loading one full bitmap.
        subsamplingScaleImageView.setImage(ImageSource.uri(uriStr))
    }

    /**
     * 绑定WebChromeClient
     */
    @JvmStatic
    fun bindWebChromeClient(webView: WebView, webChromeClient: WebChromeClient?) {
        // The chrome client receives browser UI events such as progress and JavaScript dialogs,
        // apart from the page-load callbacks that go to WebViewClient.
        webView.webChromeClient = webChromeClient
    }

    /**
     * 绑定WebViewClient
     */
    @JvmStatic
    fun bindWebViewClient(webView: WebView, webViewClient: WebViewClient?) {
        // A WebView holds one WebViewClient, so this replaces any earlier one for navigation and
        // loading callbacks.
        webView.webViewClient = webViewClient
    }
}
