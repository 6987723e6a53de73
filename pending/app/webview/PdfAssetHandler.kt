/*
 * Routes WebView requests under /network/ on the viewer's asset host to a handler that fetches the
 * decoded remote URL.
 */
package app.webview

import android.net.Uri
import android.webkit.WebResourceResponse

import ff.PathRoute
import ff.WebViewAssetLoader

import util.PathHandlerEntry

internal class PdfAssetHandler(onError: (Exception) -> Unit) : RequestInterceptor {
    /**
     * ResourceRequestHandler casts this to GetProductPricesUseCase, so any other type makes every
     * fetch fail through onError.
     */
    var descriptionContent: DescriptionContent = GetProductPricesUseCase(0)
    private val loader: WebViewAssetLoader = WebViewAssetLoader(
        listOf(
            PathHandlerEntry("/network/", ResourceRequestHandler(this, onError))
        ).map { entry -> PathRoute(entry.first, entry.second) }
    )

    override fun shouldOverrideUrl(uri: Uri): Boolean {
        // Both host and path prefix must match.
        return uri.host == "pdfviewer-assets.bhuvaneshw.app" && uri.path?.startsWith("/network/") == true
    }

    override fun interceptRequest(uri: Uri): WebResourceResponse? {
        return loader.shouldInterceptRequest(uri)
    }
}
