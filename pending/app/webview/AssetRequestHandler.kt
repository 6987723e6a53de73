/*
 * Checks that a requested path exists in the app assets before passing it to an asset loader. A
 * failed check is reported through onError, and null is returned.
 */
package app.webview

import android.content.Context
import android.webkit.WebResourceResponse

import com.bhuvaneshw.pdf.PdfException

import ff.AssetLoader
import ff.WebRequestHandler

internal class AssetRequestHandler(
    private val context: Context,
    private val onError: (Exception) -> Unit
) : WebRequestHandler {
    private val actualAssetLoader = AssetLoader(context)
    override fun handle(path: String): WebResourceResponse? {
        try {
            // Opens and closes the asset only to probe it; any exception skips the loader.
            context.assets.open(path).use { }
        } catch (exception: Exception) {
            // Matches the exception's full toString text, so only a FileNotFoundException naming
            // exactly these paths becomes a module-specific PdfException.
            when (exception.toString()) {
                "java.io.FileNotFoundException: com/bhuvaneshw/mozilla/web/wasm/openjpeg_nowasm_fallback.js" -> {
                    onError(PdfException("JPEG2000 not found. Please include jp2 module!"))
                }

                "java.io.FileNotFoundException: com/bhuvaneshw/mozilla/web/wasm/qcms_bg.wasm" -> {
                    onError(PdfException("Color profile not found. Please include icc module!"))
                }

                "java.io.FileNotFoundException: com/bhuvaneshw/mozilla/web/wasm/openjpeg.wasm" -> {
                    onError(PdfException("JPEG2000 not found. Please include jp2 module!"))
                }

                else -> {
                    onError(exception)
                }
            }
            return null
        }

        return actualAssetLoader.handle(path)
    }
}
