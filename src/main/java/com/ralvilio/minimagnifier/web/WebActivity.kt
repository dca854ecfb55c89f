/*
 * Hosts a WebView that loads the URL from AppConfig and reacts to events posted by
 * WebActivityViewModel. onCreate takes the WebView from the binding, configures its settings and
 * makes the first load. setupViews subscribes to the reload, page-error, network and back-press
 * events, which show or hide the binding's defaultView and reload or navigate the page. The
 * webView field is the state these parts share; each observer checks it for null and does nothing
 * to the page while it is unset. The hardware back key steps back through the WebView history
 * before falling back to default handling.
 */
package com.ralvilio.minimagnifier.web

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import app.binding.WebActivityBaseBinding
import com.ralvilio.minimagnifier.R
import com.ralvilio.minimagnifier.base.BaseActivity
import config.AppConfig

class WebActivity: BaseActivity<WebActivityBaseBinding, WebActivityViewModel>() {

    private var webView: WebView?= null

    override fun resolveLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_web
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun call() {

    }

    override fun setupViews() {

        // Blanks the page with about:blank, then loads the configured URL and hides the error
        // view. If AppConfig returns no URL, the page stays blank.
        viewModel?.reloadEvent?.observe(this) {
            webView?.let {
                it.loadUrl("about:blank")
                AppConfig.instance.getWebUrl()?.let { url ->
                    it.loadUrl(url)
                }
                binding?.defaultView?.visibility = View.GONE
            }
        }

        viewModel?.pageErrorEvent?.observe(this) {
            // The view model posts isForMainFrame here, so only main-frame failures blank the page
            // and show the error view in mode 1. A false value is ignored.
            if (it == true) {
                webView?.loadUrl("about:blank")
                binding?.defaultView?.visibility = View.VISIBLE
                binding?.defaultView?.mode = 1
            }
        }

        // Retry automatically once the network is back while the error view is shown
        viewModel?.networkAvailableEvent?.observe(this) {
            if (it == true) {
                binding?.defaultView?.let { view ->
                    if (view.visibility == View.VISIBLE && view.mode == 1) {
                        // Retries by simulating a click on the error view's subtitle text, so the
                        // retry runs through that view's own click handler. Mode 1 is the state
                        // the page-error observer sets.
                        view.binding.subtitleText.callOnClick()
                    }
                }
            }
        }

        viewModel?.backPressEvent?.observe(this) {
            // Steps back through the WebView history and finishes the activity when there is none.
            // If webView was never set, the event has no effect.
            webView?.let { webview ->
                if (webview.canGoBack()) {
                    webview.goBack()
                } else {
                    finish()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // webView stays null if the binding or its webView is null, and every observer in
        // setupViews then leaves the page alone.
        webView = binding?.webView?.also { view ->
            val settings = view.settings
            settings.builtInZoomControls = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.supportMultipleWindows()
            settings.allowContentAccess = true
            settings.saveFormData = true
            settings.loadsImagesAutomatically = true
            settings.allowFileAccess = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.setGeolocationEnabled(true)
            // A null URL leaves the WebView empty, and no error view is shown in that case.
            AppConfig.instance.getWebUrl()?.let { url ->
                view.loadUrl(url)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val view = webView
        // The key is consumed only when it is BACK and the WebView has history. Every other case,
        // including an unset webView, goes to the superclass.
        if (view == null || keyCode != KeyEvent.KEYCODE_BACK || !view.canGoBack()) {
            return super.onKeyDown(keyCode, event)
        }
        view.goBack()
        return true
    }

}
