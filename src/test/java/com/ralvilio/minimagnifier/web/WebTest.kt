/*
 * Robolectric tests of the web screen. open writes web_url into the shared AppConfig before it
 * builds WebActivity, and resetSettings empties it after each test. Load errors are fed straight
 * into the view model's WebViewClient through a proxy request and a host-lookup error, and the
 * shadow WebView's last loaded URL shows what the screen loaded. The tests cover the blank case,
 * the error and reload modes of the default view, the retry when the network returns, back
 * navigation, and which links the client takes away from the WebView.
 */
package com.ralvilio.minimagnifier.web

import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import androidx.databinding.DataBindingUtil
import app.binding.WebActivityBaseBinding
import com.ralvilio.minimagnifier.R
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WebTest {

    private val page = "http://localhost/privacy.html"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A null url is stored as an empty web_url, which must leave the WebView with nothing loaded.
     */
    private fun open(url: String? = page): WebActivity {
        AppConfig.instance.settings.setProperty("web_url", url ?: "")
        return Robolectric.buildActivity(WebActivity::class.java).setup().get().also { idle() }
    }

    /**
     * WebResourceRequest is an interface, so a dynamic proxy answers getUrl and isForMainFrame
     * from the arguments and returns false to any other call.
     */
    private fun request(url: String, mainFrame: Boolean = true) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, method, _ ->
            when (method.name) {
                "getUrl" -> Uri.parse(url)
                "isForMainFrame" -> mainFrame
                else -> false
            }
        } as WebResourceRequest

    private fun WebActivity.fail(mainFrame: Boolean) {
        // Calls the client's onReceivedError directly, as the WebView would on a failed load, then
        // idles so the UI changes it posts are applied.
        viewModel!!.webViewClient.get()!!.onReceivedError(binding!!.webView, request(page, mainFrame), object : WebResourceError() {
            override fun getErrorCode() = ERROR_HOST_LOOKUP
            override fun getDescription() = "no network"
        })
        idle()
    }

    @After
    fun resetSettings() {
        AppConfig.instance.settings.setProperty("web_url", "")
    }

    @Test
    fun loadsTheConfiguredPageOrStaysBlank() {
        assertEquals(page, shadowOf(open().binding!!.webView).lastLoadedUrl)
        assertNull(shadowOf(open(null).binding!!.webView).lastLoadedUrl)
    }

    @Test
    fun bindingRunsBeforeItsModelIsSet() {
        val activity = open()
        // Inflates the page layout with no view model set; after the bindings run, the default
        // view's reload listener must still be null.
        val binding = DataBindingUtil.inflate<WebActivityBaseBinding>(activity.layoutInflater, R.layout.fragment_web, null, false)
        binding.executePendingBindings()
        assertNull(binding.defaultView.reloadClickListener)
    }

    @Test
    fun mainFrameErrorShowsErrorModeAndReloadLoadsAgain() {
        val activity = open()
        val defaultView = activity.binding!!.defaultView
        // An error that is not for the main frame must leave the default view hidden.
        activity.fail(mainFrame = false)
        assertEquals(View.GONE, defaultView.visibility)

        // A main-frame error must blank the WebView with about:blank and show the default view in
        // mode 1.
        activity.fail(mainFrame = true)
        assertEquals("about:blank", shadowOf(activity.binding!!.webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, defaultView.visibility)
        assertEquals(1, defaultView.mode)

        // The subtitle text is the reload action. It switches to mode 2 at once, and after idling
        // the page must load again with the default view hidden.
        defaultView.binding.subtitleText.performClick()
        assertEquals(2, defaultView.mode)
        idle()
        assertEquals(page, shadowOf(activity.binding!!.webView).lastLoadedUrl)
        assertEquals(View.GONE, defaultView.visibility)
    }

    @Test
    fun networkBackRetriesWhileTheErrorShows() {
        val activity = open()
        activity.fail(mainFrame = true)
        // postValue delivers on the main looper, so the retry is visible only after idling.
        activity.viewModel!!.networkAvailableEvent.postValue(true)
        idle()
        assertEquals(page, shadowOf(activity.binding!!.webView).lastLoadedUrl)
        assertEquals(View.GONE, activity.binding!!.defaultView.visibility)
    }

    @Test
    fun backGoesThroughHistoryThenCloses() {
        val activity = open()
        val webView = shadowOf(activity.binding!!.webView)
        // With history, the back key and the left image each go back in the WebView, which gives
        // two goBack calls, and the screen stays open.
        webView.setCanGoBack(true)
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        activity.binding!!.leftImage.performClick()
        idle()
        assertEquals(2, webView.goBackInvocations)
        assertFalse(activity.isFinishing)

        // Without history, the left image must finish the activity instead.
        webView.setCanGoBack(false)
        activity.binding!!.leftImage.performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onlyHttpLinksAreFollowed() {
        val activity = open()
        val client = activity.viewModel!!.webViewClient.get()!!
        // false lets the WebView load the https link itself; true means the app handles the mailto
        // link instead.
        assertFalse(client.shouldOverrideUrlLoading(activity.binding!!.webView, request("https://localhost/next")))
        assertTrue(client.shouldOverrideUrlLoading(activity.binding!!.webView, request("mailto:someone@localhost")))
    }
}
