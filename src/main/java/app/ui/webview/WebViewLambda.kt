/*
 * Bundles three callbacks chosen by mode. In modes 0 and 1 the input is a Context, and a view is
 * built and returned. In any other mode the input is a topic string, which is passed on as an
 * OnTopicChange. Mode 0 puts a ContentWebView in a FrameLayout and wires it to the shared callback
 * and loading state through UrlInterceptingWebViewClient. Mode 1 builds a full-size WebView with
 * JavaScript enabled that loads a fixed page.
 */
package app.ui.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import pdfviewer.listener.ProgressWebChromeClient
import app.account.contact.OnTopicChange
import androidx.compose.runtime.MutableState
import views.ContentWebView

class WebViewLambda(val callback: Function1<Any?, Unit>, val state: MutableState<Boolean>, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val context = input as Context
                val group: ViewGroup = FrameLayout(context)
                val contentWebView = ContentWebView(context)
                contentWebView.setTag("descriptionWebView")
                contentWebView.setClipToOutline(true)
                contentWebView.setVerticalScrollBarEnabled(false)
                contentWebView.setWebViewClient(UrlInterceptingWebViewClient(callback, state))
                group.addView(contentWebView)
                return group
            }

            1 -> {
                val context = input as Context
                val webView = WebView(context)
                webView.getSettings().setJavaScriptEnabled(true)
                // -1 is MATCH_PARENT for both width and height, so the WebView fills its parent.
                webView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                webView.setWebChromeClient(ProgressWebChromeClient(1, callback))
                webView.setWebViewClient(WebViewPageFinishedClient(state, 3))
                webView.loadUrl("https://api-app.store.example/skijump")
                return webView
            }

            else -> {
                val selectedTopic = input as String
                val topicChange = OnTopicChange(selectedTopic)
                callback.invoke(topicChange)
                // The flag is cleared only after the callback returns, so the topic change is
                // delivered before state becomes false.
                state.value = false
                return Unit
            }
        }
    }
}
