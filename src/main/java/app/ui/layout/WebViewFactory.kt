package app.ui.layout

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Builds the web view of a regulation: [url] holds the page's HTML (the regulation screen passes the element's
 * content), and [onLoadFinished] is called once the page has loaded.
 */
class WebViewFactory(
    private val url: String,
    private val onLoadFinished: () -> Unit,
) : (Context) -> View {
    override fun invoke(context: Context): View = WebView(context).apply {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) = onLoadFinished()
        }
        loadDataWithBaseURL(null, this@WebViewFactory.url, "text/html", "utf-8", null)
    }
}
