package barcode

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.mlkit.vision.MlKitAnalyzer as BarcodeAnalyzer
import androidx.core.content.ContextCompat as ContextHelper
import com.google.android.datatransport.runtime.TransportRuntime as RuntimeComponent
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.renneno.ecommerce.util.analyzer.BarcodeType
import consumers.ResultConsumer

class BarcodeScannerFactory {
    @JvmField
    var context: Context? = null

    /**
     * Mode 1 accepts a null context; any other mode fails at once on null.
     */
    constructor(context: Context?, mode: Int) {
        this.context = when (mode) {
            1 -> context
            else -> context!!
        }
    }

    constructor()

	/**
	 * build needs a context; it throws IllegalStateException if none was set.
	 */
	fun build(): RuntimeComponent {
        val context = this.context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        // Datatransport's runtime from its public entry (its generated component is private to the library).
        RuntimeComponent.initialize(context)
        return RuntimeComponent.getInstance()
    }

    /**
    @Param barcodeType The barcode type we want to scan for. See [BarcodeType] for details.
    @Param onBarcodeDetected Callback invoked when the barcode is detected.
    @return Built component
    @Throws NoWhenBranchMatchedException when _barcodeType_ has unknown type
     */
    fun createAnalyzer(barcodeType: BarcodeType, onBarcodeDetected: (String) -> Unit): BarcodeAnalyzer {
        // barcode format flags
        val formats: List<Int> = when (barcodeType.ordinal) {
            // Each barcode type maps to a fixed set of format flags; an unknown ordinal throws.
            0 -> listOf(32, 64, 1, 4)
            1 -> listOf(256)
            2 -> listOf(1, 2, 4, 32, 64, 256)
            else -> throw NoWhenBranchMatchedException()
        }

        // Combine all formats into one bit mask
        var formatMask = formats.first()
        val otherFormats = formats.drop(1).toIntArray()
        val formatsCopy = otherFormats.copyOf()
        for (i in formatsCopy.indices) {
            formatMask = formatMask or formatsCopy[i]
        }
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(formatMask).build()

        // ML Kit's client takes its executor from ML Kit, so analysis does not run on the main thread.
        val client = BarcodeScanning.getClient(options)

        val coordinateSystem = ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL
        // Results are delivered on the main executor of context, which is null only if the no-arg
        // constructor was used and never set.
        return BarcodeAnalyzer(
            listOf(client),
            coordinateSystem,
            ContextHelper.getMainExecutor(context!!),
            ResultConsumer(client, onBarcodeDetected)
        )
    }
}
