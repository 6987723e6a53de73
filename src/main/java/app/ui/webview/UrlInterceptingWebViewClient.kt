/*
 * Connects WebView page events to a Compose loading flag and a URL callback. While a page loads,
 * the view is hidden and the flag is true; when the page finishes, the view is shown again and the
 * flag is cleared.
 */
package app.ui.webview

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import androidx.compose.runtime.MutableState

class UrlInterceptingWebViewClient(urlHandler: Function1<String, Unit>, loadingState: MutableState<Boolean>) : WebViewClientCompat() {
    val loadingState: MutableState<Boolean>
    val urlHandler: Function1<String, Unit>
    override fun onPageFinished(view: WebView?, url: String?) {
        if (view != null) {
            view.setVisibility(View.VISIBLE)
        }
        loadingState.value = false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE)
        }
        loadingState.value = true
    }

    /**
     * Every request that has a URL is passed to urlHandler, and true is always returned. The
     * WebView therefore never follows navigations itself, and a request without a URL is simply
     * blocked.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url: Uri? = request.getUrl()
        if (url != null) {
            urlHandler.invoke(url.toString())
        }
        return true
    }

    init {
        this.urlHandler = urlHandler
        this.loadingState = loadingState
    }
}
