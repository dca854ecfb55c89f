/*
 * Exposes the WebView clients and the listeners as ObservableFields for data binding. It turns
 * WebView and network callbacks into LiveEvents that WebActivity observes. The web client reports
 * load errors through pageErrorEvent, and the error view's reload callback posts reloadEvent. The
 * retry click listener posts backPressEvent, and a NetworkUtils listener posts
 * networkAvailableEvent. That listener is registered in onCreate and removed in onDestroy, and
 * every event is sent with postValue.
 */
package com.ralvilio.minimagnifier.web

import android.app.Application
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ObservableField
import app.callback.LiveEvent
import com.blankj.utilcode.util.NetworkUtils
import com.ralvilio.minimagnifier.base.BaseViewModel
import com.ralvilio.minimagnifier.widget.DefaultView

class WebActivityViewModel(application: Application) : BaseViewModel(application),
    DefaultView.OnReloadClickListener {

    val reloadEvent = LiveEvent<Boolean>()

    /**
     * Passes this view model itself as the reload listener, so the error view's reload reaches
     * onReload.
     */
    val defaultViewListener = ObservableField<DefaultView.OnReloadClickListener>(this)

    val pageErrorEvent = LiveEvent<Boolean>()

    val webViewClient = ObservableField<WebViewClient>(object : WebViewClient() {
        // Only http(s) links are loaded; any other scheme is swallowed
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // This is a plain prefix match, so both http and https URLs fall through to the
            // default, which lets the WebView load them. For example, "tel:123" returns true and
            // nothing loads.
            return if (request?.url?.toString()?.startsWith("http") == true) {
                super.shouldOverrideUrlLoading(view, request)
            } else {
                return true
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            request?.let {
                // Posts true only for main-frame failures. A failed subresource posts false, which
                // the activity ignores, and a null request posts nothing.
                pageErrorEvent.postValue(it.isForMainFrame)
            }

        }
    })

    val backPressEvent = LiveEvent<Boolean>()

    /**
     * Clicking posts backPressEvent, so the activity goes back in history or finishes instead of
     * reloading.
     */
    val retryClickListener = ObservableField<View.OnClickListener>(View.OnClickListener {
        backPressEvent.postValue(true)
    })

    override fun onReload() {
        reloadEvent.postValue(true)
    }

    val webChromeClient = ObservableField<WebChromeClient>(DefaultWebChromeClient())

    val networkAvailableEvent = LiveEvent<Boolean>()

    private var networkCallback: NetworkUtils.OnNetworkStatusChangedListener?= null

    override fun onCreate() {
        super.onCreate()

        // The null check keeps a repeated onCreate from registering a second listener.
        if (networkCallback == null) {
            networkCallback = object : NetworkUtils.OnNetworkStatusChangedListener {
                override fun onDisconnected() {

                }
                override fun onConnected(type: NetworkUtils.NetworkType?) {
                    // NETWORK_NO maps to false. Any other type, including null, maps to true.
                    networkAvailableEvent.postValue(type != NetworkUtils.NetworkType.NETWORK_NO)
                }
            }
            networkCallback?.let {
                NetworkUtils.registerNetworkStatusChangedListener(it)
            }
        }
    }

    override fun onDestroy() {
        // Removes the listener registered in onCreate. If none was registered, this step is
        // skipped.
        networkCallback?.let {
            NetworkUtils.unregisterNetworkStatusChangedListener(it)
        }
        super.onDestroy()
    }

}
