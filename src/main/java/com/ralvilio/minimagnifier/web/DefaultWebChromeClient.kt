/*
 * A WebChromeClient with no overrides, so every callback keeps the platform's default behaviour.
 */
package com.ralvilio.minimagnifier.web

import android.webkit.WebChromeClient

class DefaultWebChromeClient: WebChromeClient()
