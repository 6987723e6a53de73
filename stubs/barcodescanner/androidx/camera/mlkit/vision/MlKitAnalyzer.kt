// Stand-in for CameraX's camera-mlkit-vision (MlKitAnalyzer, which no registry here serves), with the members the
// scanners' analyzer factory (barcode.BarcodeScannerFactory) calls. There is no camera here, and ML Kit's scanner
// (served) has no native code for this host to read a frame with: what the camera would show ML Kit's client is a
// code that a test hands in with [MlKitAnalyzer.show]; each analyzer still open gives its consumer a result in which
// each of its detectors read that code (ML Kit's own Barcode), on the analyzer's executor.
package androidx.camera.mlkit.vision

import android.graphics.Point
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.util.Consumer
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.interfaces.Detector
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

class MlKitAnalyzer(
    private val detectors: List<Detector<*>>,
    private val targetCoordinateSystem: Int,
    private val executor: Executor,
    private val consumer: Consumer<Result>,
) : ImageAnalysis.Analyzer {

    init {
        analyzers.add(this)
        newest = this
    }

    /** A camera frame: there is none to read here, so it is given back. */
    override fun analyze(image: ImageProxy) = image.close()

    /** What each detector read in one frame. */
    class Result(private val values: Map<Detector<*>, Any?>, private val timestamp: Long) {
        @Suppress("UNCHECKED_CAST")
        fun <T> getValue(detector: Detector<T>): T? = values[detector] as T?
    }

    /** ML Kit's barcode, as its client gives a code read: the raw value and its display value. */
    private class ReadCode(private val code: String) : BarcodeSource {
        override fun getFormat() = Barcode.FORMAT_UNKNOWN
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue() = code
        override fun getRawValue() = code
        override fun getRawBytes() = code.toByteArray()
        override fun getCornerPoints(): Array<Point>? = null
    }

    companion object {
        private val analyzers: MutableSet<MlKitAnalyzer> = Collections.newSetFromMap(WeakHashMap())

        /** The newest analyzer is kept: where the host has no camera to bind, its screen lets go of it at once. */
        private var newest: MlKitAnalyzer? = null

        /** Puts [code] in front of the camera: every open analyzer's detectors read it. */
        @JvmStatic
        fun show(code: String) = analyzers.toList().forEach { analyzer ->
            val result = Result(analyzer.detectors.associateWith { listOf(Barcode(ReadCode(code))) }, System.currentTimeMillis())
            analyzer.executor.execute { analyzer.consumer.accept(result) }
        }
    }
}
