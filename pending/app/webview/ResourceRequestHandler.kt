/*
 * Builds a WebResourceResponse for a request path in one of two ways, chosen by the constructor
 * used. It either fetches the path over the network through the owning PdfAssetHandler, or opens
 * it as a content URI through a Context. Any exception goes to onError, and null is returned.
 */
package app.webview

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceResponse

import ff.WebRequestHandler

internal class ResourceRequestHandler private constructor(
    private val mode: Int,
    private val source: Any,
    private val onError: (Exception) -> Unit
) : WebRequestHandler {
    constructor(loader: PdfAssetHandler, onError: (Exception) -> Unit)
            : this(1, loader, onError)

    constructor(context: Context, onError: (Exception) -> Unit)
            : this(0, context, onError)

    override fun handle(path: String): WebResourceResponse? = when (mode) {
        1 -> try {
            val decodedUrl = Uri.decode(path)
            val resource = ((source as PdfAssetHandler).descriptionContent as GetProductPricesUseCase).fetch(decodedUrl)
            WebResourceResponse(resource.mimeType, resource.encoding, resource.inputStream)
        } catch (exception: Exception) {
            onError(exception)
            null
        }

        else -> try {
            (source as Context).run {
                val uri = Uri.parse(path)
                // An unknown MIME type falls back to binary, and the encoding is fixed at UTF-8.
                val mimeType = contentResolver.getType(uri) ?: "application/octet-stream"
                // A null stream is passed through unchanged.
                val inputStream = contentResolver.openInputStream(uri)
                WebResourceResponse(mimeType, "UTF-8", inputStream)
            }
        } catch (exception: Exception) {
            onError(exception)
            null
        }
    }
}
