// Stand-in for the scanners' camera analyzer factory over ML Kit's barcode scanning (the first commit's
// barcode/BarcodeScannerFactory.kt waits in pending/: an R8 merge of ML Kit's and Datatransport's internals). There is
// no camera here: what the camera would see is a code that a test hands in with [BarcodeScannerFactory.show]; each
// scanner still open reads it and hands it to its callback.
package barcode

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.renneno.ecommerce.util.analyzer.BarcodeType
import java.util.Collections
import java.util.WeakHashMap

class BarcodeScannerFactory {

    /** A scanner of [barcodeType] codes: each code read goes to [onBarcodeRead]. */
    fun createScanner(barcodeType: BarcodeType, onBarcodeRead: (String) -> Unit): ImageAnalysis.Analyzer =
        Scanner(barcodeType, onBarcodeRead).also { scanners.add(it); newest = it }

    class Scanner(val barcodeType: BarcodeType, val onBarcodeRead: (String) -> Unit) : ImageAnalysis.Analyzer {
        /** A camera frame: there is none to read here, so it is given back. */
        override fun analyze(image: ImageProxy) = image.close()
    }

    companion object {
        private val scanners: MutableSet<Scanner> = Collections.newSetFromMap(WeakHashMap())

        /** The newest scanner is kept: where the host has no camera to bind, its screen lets go of it at once. */
        private var newest: Scanner? = null

        /** Puts [code] in front of the camera: every open scanner hands it on. */
        @JvmStatic
        fun show(code: String) = scanners.toList().forEach { it.onBarcodeRead(code) }
    }
}
