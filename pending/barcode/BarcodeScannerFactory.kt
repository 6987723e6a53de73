package barcode

import analysis.BarcodeAnalyzer
import android.content.Context
import barcodescanning.BarcodeProcessor
import barcodescanning.BarcodeScannerClient
import barcodescanning.ModuleAvailability
import barcodescanning.ScannerRegistry
import caching.CachingProvider
import com.renneno.ecommerce.util.analyzer.BarcodeType
import common.LoggerFactory
import compat.ContextHelper
import consumers.ResultConsumer
import instances.InstanceProvider
import java.util.concurrent.Executor
import kotlin.jvm.functions.Function1
import scanning.ScannerOptions
import scheduling.SchedulerFactory
import storage.ContextBoundFactory
import storage.StorageFactory
import transport.ClockModule
import transport.ConfigFactory
import transport.RuntimeComponent
import transport.RuntimeFactory
import upload.InitializerFactory
import upload.UploaderFactory
import vision.VisionContext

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
        // Wires the component's providers together
        val component = RuntimeComponent()
        // CachingProvider.wrap is used on providers whose result is shared between several
        // consumers.
        component.clockProvider = CachingProvider.wrap(ClockModule.INSTANCE)
        val contextFactory = InstanceProvider(1, context)
        component.contextFactory = contextFactory
        val creationFactory = InstanceProvider(0, contextFactory)
        component.backendProvider = CachingProvider.wrap(StorageFactory(contextFactory, creationFactory, 1))
        val boundContext = component.contextFactory
        // schemaFactory is set on the component before storeProvider reads it back.
        component.schemaFactory = ContextBoundFactory(boundContext, 1)
        val nameProvider = CachingProvider.wrap(ContextBoundFactory(boundContext, 0))
        val schemaFactory = component.schemaFactory
        val storeProvider = CachingProvider.wrap(StorageFactory(schemaFactory, nameProvider, 0))
        component.storeProvider = storeProvider
        val configFactory = ConfigFactory(1)
        val runtimeContext = component.contextFactory
        val workScheduler = RuntimeFactory(runtimeContext, storeProvider, configFactory, 1)
        val clockProvider = component.clockProvider
        val backendProvider = component.backendProvider
        // storeProvider fills several store roles; that sharing works because it is a single
        // cached provider.
        val scheduler = SchedulerFactory(clockProvider, backendProvider, workScheduler, storeProvider, storeProvider)
        val uploader = UploaderFactory(runtimeContext, backendProvider, storeProvider, workScheduler, clockProvider, storeProvider, storeProvider)
        val initializer = InitializerFactory(clockProvider, storeProvider, workScheduler, storeProvider)
        component.runtimeProvider = CachingProvider.wrap(RuntimeFactory(scheduler, uploader, initializer, 0))
        return component
    }

    /**
    @Param barcodeType The barcode type we want to scan for. See [BarcodeType] for details.
    @Param onBarcodeDetected Callback invoked when the barcode is detected.
    @return Built component
    @Throws NoWhenBranchMatchedException when _barcodeType_ has unknown type
     */
    fun createAnalyzer(barcodeType: BarcodeType, onBarcodeDetected: Function1<*, *>): BarcodeAnalyzer {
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
        val options = ScannerOptions(formatMask)

        val registry = VisionContext.getInstance().get(ScannerRegistry::class.java) as ScannerRegistry
        val processor = registry.scannerPool.obtain(options) as BarcodeProcessor
        // Executor comes from the registry, so analysis does not run on the main thread.
        val executor = registry.executorSelector.provider.get() as Executor
        val logger = LoggerFactory.forModule(
            if (ModuleAvailability.isBundled()) "barcode-scanning" else "play-services-mlkit-barcode-scanning"
        )
        val client = BarcodeScannerClient(options, processor, executor, logger)

        BarcodeAnalyzer.COORDINATE_MODE
        // Results are delivered on the main executor of context, which is null only if the no-arg
        // constructor was used and never set.
        return BarcodeAnalyzer(
            listOf(client),
            ContextHelper.mainExecutor(context),
            ResultConsumer(client, onBarcodeDetected)
        )
    }
}
