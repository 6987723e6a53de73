package consumers

import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.core.util.Consumer
import com.google.mlkit.vision.barcode.BarcodeScanner

/** The scanner's analyzer result: the first code that [client] read in the frame goes to [onBarcodeDetected]. */
class ResultConsumer(
    private val client: BarcodeScanner,
    private val onBarcodeDetected: (String) -> Unit,
) : Consumer<MlKitAnalyzer.Result> {

    override fun accept(result: MlKitAnalyzer.Result) {
        result.getValue(client)?.firstOrNull()?.rawValue?.let(onBarcodeDetected)
    }
}
