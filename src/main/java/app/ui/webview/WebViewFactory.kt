/*
 * Builds a FrameLayout that holds one WebView rendering the given HTML string, tagged by kind so
 * it can be found in the container later.
 */
package app.ui.webview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState

public class WebViewFactory(
    @JvmField val html: String,
    @JvmField val state: MutableState<Boolean>,
    @JvmField val kind: Int,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val container: ViewGroup = FrameLayout(context)
        val webView = WebView(context)
        // Kinds 0 and 1 each get their own tag, and any other value, negative included, gets
        // securityWebView. WebViewVisibilityLambda kinds 0 to 2 look up these same tags.
        webView.tag = when (kind) {
            0 -> "productDetailsWebView"
            1 -> "nutritionsWebView"
            else -> "securityWebView"
        }
        val clientKind = when (kind) {
            0 -> 0
            1 -> 1
            else -> 2
        }
        with(webView) {
            isVerticalScrollBarEnabled = false
            clipToOutline = true
            webViewClient = WebViewPageFinishedClient(state, clientKind)
            // With null base and history URLs, the HTML is loaded straight from the string as
            // UTF-8 text/html.
            loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
        container.addView(webView)
        return container
    }
}
