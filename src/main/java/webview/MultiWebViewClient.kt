// listeners and resourceLoaders are internal members of the PDF viewer module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package webview

import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util2.openUrl
import com.bhuvaneshw.pdf.a_2
import com.renneno.ecommerce.ui.modules.webview.WebViewFragment
import pdfviewer.listener.PdfViewerError

/**
 * Each callback branches on kind: 0 treats owner as a WebViewFragment and handles back navigation
 * and link routing, 1 treats owner as a_2 and forwards page load, errors, renderer loss and
 * resource requests to it, and other kinds, plus kinds a callback doesn't branch on, keep
 * WebViewClient's default behaviour. An owner of the wrong type throws ClassCastException at the
 * first cast.
 */
class MultiWebViewClient(val owner: Any, val webView: WebView, val kind: Int) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        when (this.kind) {
            1 -> {
                super.onPageFinished(view, url)
                if (view != null) {
                    val owner = this.owner as a_2
                    // The helper script is injected only while owner.d is false.
                    if (!owner.d) {
                        // The result callback (MultiCaseLambda 23, an R8 merge of other screens' lambdas) waits in pending/.
                        view.evaluateJavascript("setupHelper();", null)
                    }
                }
            }
            else -> {
                super.onPageFinished(view, url)
            }
        }
    }
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        when (this.kind) {
            0 -> {
                super.doUpdateVisitedHistory(view, url, isReload)
                val owner = this.owner as WebViewFragment
                // Skipped while the fragment isn't added, so a history update arriving after it
                // has been removed leaves the callback alone.
                if (owner.isAdded()) {
                    val x = owner.backPressedCallback
                    if (x != null) {
                        // The back callback is enabled only while the page can go back, so
                        // otherwise a back press falls through to the next handler.
                        x.isEnabled = owner.binding.webView.canGoBack()
                    }
                }
            }
            else -> {
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
    }
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (this.kind) {
            0 -> {
                val owner = this.owner as WebViewFragment
                val url = request?.url
                val host = url?.host?.removePrefix("www.")
                val navArgs = owner.navArgs
                // A null host on either side only matches another null host; otherwise the link is
                // handed to openUrl.
                return if (host == Uri.parse(navArgs.url).host?.removePrefix("www.")) {
                    val u = request?.url.toString()
                    // Same-site links are loaded explicitly into this WebView and true is
                    // returned, so WebView does not also continue the original request.
                    this.webView.loadUrl(u)
                    true
                } else {
                    // Off-site links open through openUrl, with an empty string for a null URL;
                    // returning true stops WebView from loading them too.
                    owner.requireContext().openUrl(request?.url?.toString() ?: "")
                    true
                }
            }
            else -> {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (this.kind) {
            1 -> {
                // For kind 1 the error goes only to the listeners, each getting a PdfViewerError;
                // missing error or request fields arrive as null.
                for (pdfViewerListener in (this.owner as a_2).listeners) {
                    pdfViewerListener.onError(PdfViewerError(error?.errorCode, error?.description?.toString(), request?.url?.toString(), request?.isForMainFrame))
                }
            }
            else -> {
                super.onReceivedError(view, request, error)
            }
        }
    }
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when (this.kind) {
            1 -> {
                for (pdfViewerListener in (this.owner as a_2).listeners) {
                    // The older overload carries no main-frame flag, so null is passed.
                    pdfViewerListener.onError(PdfViewerError(errorCode, description, failingUrl, null))
                }
            }
            else -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        }
    }
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        when (this.kind) {
            1 -> {
                val iter = (this.owner as a_2).listeners.iterator()
                var result: Boolean = false
                while (iter.hasNext()) {
                    // The listener call sits left of ||, so every listener is notified even after
                    // one returns true; the result is true if any listener claimed the crash and
                    // false when there are no listeners.
                    result = iter.next().onRenderProcessGone(detail) || result
                }
                return result
            }
            else -> {
                return super.onRenderProcessGone(view, detail)
            }
        }
    }
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        when (this.kind) {
            1 -> {
                val data = request.url
                // The first loader in list order whose shouldOverrideUrl accepts the URI answers;
                // with no match null is returned and WebView loads the request itself.
                val xx = (this.owner as a_2).resourceLoaders.firstOrNull({ x -> x.shouldOverrideUrl(data) })
                return xx?.interceptRequest(data)
            }
            else -> {
                return super.shouldInterceptRequest(view, request)
            }
        }
    }
    @Suppress("DEPRECATION")
    override fun shouldInterceptRequest(view: WebView?, request: String?): WebResourceResponse? {
        when (this.kind) {
            1 -> {
                // Older string-based overload: the URL is parsed to a Uri and the same first-match
                // lookup applies.
                val data = Uri.parse(request)
                val xx = (this.owner as a_2).resourceLoaders.firstOrNull({ x -> x.shouldOverrideUrl(data) })
                return xx?.interceptRequest(data)
            }
            else -> {
                return super.shouldInterceptRequest(view, request)
            }
        }
    }
}
