/*
 * Keeps up to two pre-built WebViews on a stack so a screen can take one ready-made.
 * prepareWebView fills the stack when the calling thread goes idle. acquireWebViewInternal pops a
 * cached view and points it at the caller's context, or builds a new view when the stack is empty.
 */
package com.bririro.onechat.view.webView

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.webkit.WebView
import com.bririro.onechat.base.YApp
import java.util.Stack

/**
 * WebView 缓存池，目前只会缓存两个
 */
object WebViewCacheHolder {
    private const val CACHED_WEB_VIEW_MAX_NUM = 2
    private val webViewCacheStack: Stack<WebView> = Stack<WebView>()

    private var application: Application = YApp.application

    @JvmStatic
    fun acquireWebViewInternal(context: Context): WebView {
        return if (webViewCacheStack.isEmpty()) {
            createWebView(context)
        } else {
            val view = webViewCacheStack.pop()
            val viewContext = view.context
            (viewContext as MutableContextWrapper).baseContext = context
            view
        }
    }

    @JvmStatic
    fun prepareWebView() {
        if (webViewCacheStack.size < CACHED_WEB_VIEW_MAX_NUM) {
            // This needs a Looper on the calling thread, and the view is built only when that
            // thread's queue next goes idle.
            Looper.myQueue().addIdleHandler {
                if (webViewCacheStack.size < CACHED_WEB_VIEW_MAX_NUM) {
                    webViewCacheStack.push(
                        createWebView(
                            MutableContextWrapper(application)
                        )
                    )
                }
                // Returning false removes the handler after one run, so each call adds at most one
                // view.
                false
            }
        }
    }

    private fun createWebView(context: Context): WebView {
        return WebView(context)
    }
}
