/*
 * Keeps one untyped delegate, chosen by the constructor, and casts it back to the type each method
 * needs. A method called on a holder built by a different constructor fails on its cast. The JSON
 * adapter role reads and writes arrays one element at a time through a wrapped element adapter.
 * The install role writes a callback binder and a request into a one-way parcel. Menu callbacks
 * forward to a listener held by the delegate, and resolveByPriority searches include-or-exclude
 * choices over an ordered feature list.
 */
package texture

import analytics.AnalyticsEventListener
import android.content.Context
import android.content.res.AssetManager
import android.os.IBinder
import android.os.Parcel
import androidx.camera.core.featuregroup.impl.UseCaseType
import androidx.camera.core.internal.CameraUseCaseAdapter.CameraException
import appcontext.ContextInstance
import assets.AssetSource
import callbacks.PremeasureCallback
import calls.RemoteServiceCall
import camera.FeatureSessionConfig
import camera.ImageCaptureUseCase
import camerainfo.CameraInfoInternal
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.measurement.api.AppMeasurementSdk
import factory.IndexedFactory
import app.camera.feature.CameraFeature
import featuremode.ModedFeature
import graphql.CustomScalarAdapters
import graphql.JsonAdapter
import gridlayout.GridMeasureResult
import app.features.ResolvedFeatureGroup
import inject.CachingProvider
import install.InstallServiceClient
import install.InstallServiceProxy
import install.InstallStatusCallback
import install.ModuleInstallApiClient
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList
import json.JsonReader
import app.json.JsonWriter
import kotlin.jvm.internal.Ref
import lazyinit.HolderInitializer
import logging.CameraLog
import measurement.MeasurementEventListener
import menu.MenuModel
import menu.MenuPresenterCallback
import menu.SubMenuModel
import parcels.ParcelWriter
import resolution.FeatureResult
import camera.feature.SupportedFeature
import resolution.UnsupportedFeature
import camera.feature.UseCaseMissingFeature
import snapshots.SnapshotThreads
import statevalues.ValueState
import support.FeatureGroupChecks
import tasks.TaskResultSource
import units.MeasureConstraints
import usecase.UseCaseChecks

/**
 * Wraps a single delegate; which role it plays (menu callback, remote call, asset source,
 * list adapter, feature resolver, prefetch helper) depends on the constructor used.
 */
class DelegatingHolder : MenuPresenterCallback, RemoteServiceCall<Any?, Any?>, AssetSource, JsonAdapter<Any?> {
    @JvmField
    val delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * The wrapped adapter handles single elements, and readList, writeList and onWriteValue apply
     * it to each array element, so this holder adapts lists of that element type.
     */
    constructor(wrappedAdapter: JsonAdapter<Any?>) {
        this.delegate = wrappedAdapter
    }

    /**
     * resolveByPriority needs this form, because it casts the delegate back to CameraInfoInternal
     * to check each feature and the final group.
     */
    constructor(cameraInfoInternal: CameraInfoInternal) {
        this.delegate = cameraInfoInternal
    }

    /**
     * The listener is assigned before registration, so the MeasurementEventListener given this
     * holder sees a complete object from the moment the sdk holds it.
     */
    constructor(sdk: AppMeasurementSdk, listener: AnalyticsEventListener) {
        delegate = listener
        sdk.a(MeasurementEventListener(1, this))
    }

    /**
     * Only the request is kept; accept later casts the delegate to ApiFeatureRequest and writes it
     * into the parcel after the callback binder.
     */
    constructor(client: ModuleInstallApiClient, request: ApiFeatureRequest) {
        delegate = request
    }

    /**
     * Variant 8 keeps the raw context and runs the HolderInitializer setups with indices 0 and 1;
     * any other value builds a provider chain instead.
     */
    constructor(context: Context, variant: Int) {
        when (variant) {
            8 -> {
                delegate = context
                lazy(HolderInitializer(this, 0))
                lazy(HolderInitializer(this, 1))
            }
            else -> {
                val contextInstance = ContextInstance(context, '\u0000')
                val sharedProvider = CachingProvider.wrap(DefaultProviders.SHARED)
                val dependentProvider = ContextDependentProvider(contextInstance)
                // The composite provider combines the context instance with both the shared and
                // the context-dependent providers, and the outer IndexedFactory is built on that
                // composite.
                val compositeProvider = CachingProvider.wrap(CompositeProvider(contextInstance, sharedProvider, dependentProvider))
                this.delegate = CachingProvider.wrap(IndexedFactory(22, compositeProvider))
            }
        }
    }

    /**
     * Variant 10 gives a HashSet, which drops duplicates and has no order; any other value gives a
     * CopyOnWriteArrayList, which keeps order and duplicates and lets readers iterate while others
     * add.
     */
    constructor(variant: Int) {
        when (variant) {
            10 -> delegate = HashSet<Any>()
            else -> delegate = CopyOnWriteArrayList<Any>()
        }
    }

    override fun openAsset(path: String): InputStream? {
        // The first character is dropped before the lookup, so a path of "/fonts/a.ttf" opens
        // "fonts/a.ttf" through the AssetManager delegate.
        val name = path.substring(1)
        try {
            return (delegate as AssetManager).open(name)
        } catch (e: IOException) {
            // Missing or unreadable assets yield null
            return null
        }
    }

    /**
     * Returns one scheduled prefetch per item of the given line, in the order the retriever lists
     * them; with no measure result the list stays empty.
     */
    fun createItems(lineIndex: Int): ArrayList<Any?> {
        val items = ArrayList<Any?>()
        val itemProvider = delegate as androidx.compose.foundation.lazy.grid.b_2
        // Read the state without recording snapshot reads
        val container = SnapshotThreads.currentThreadSnapshot()
        val previousObserver = container?.readObserver
        val nonObservable = SnapshotThreads.makeCurrentNonObservable(container)
        try {
            // The measure result comes from one of two places on the provider, chosen by a flag on
            // it, and the second place is read through a ValueState.
            val itemsSnapshotList = if (itemProvider.b) {
                itemProvider.c
            } else {
                (itemProvider.e as ValueState).value as GridMeasureResult?
            }
            if (itemsSnapshotList != null) {
                // The same IntRef, starting at 1, and the same pair list are handed to every
                // PremeasureCallback made in the loop, so all callbacks of one line share them.
                val countRef = Ref.IntRef()
                countRef.element = 1
                // The retriever maps the line index to key and constraint pairs; a line with three
                // items yields three pairs and so three results.
                val localIndex = itemsSnapshotList.prefetchInfoRetriever.invoke(lineIndex) as List<Pair<Int, MeasureConstraints>>
                for ((key, content) in localIndex) {
                    items.add(
                        itemProvider.o.schedulePrefetch(
                            key,
                            content.value,
                            false,
                            PremeasureCallback(null, countRef, localIndex, lineIndex, itemsSnapshotList)
                        )
                    )
                }
            }
        } finally {
            // Runs in finally so the earlier read observer is restored even if scheduling throws;
            // without it the thread would stay non-observable.
            SnapshotThreads.restoreNonObservable(container, nonObservable, previousObserver)
        }

        return items
    }

    /**
     * Expects the reader at an array start; each element is read by the delegate adapter in order,
     * so an empty array gives an empty list and a three-element array gives three entries.
     */
    override fun readList(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArrayList<Any?> {
        reader.beginArray()
        val arrayList = ArrayList<Any?>()
        while (reader.hasNext()) {
            arrayList.add((delegate as JsonAdapter<Any?>).readList(reader, customScalarAdapters))
        }
        reader.endArray()
        return arrayList
    }

    /**
     * Mirrors readList: it opens an array, writes every element through the delegate adapter, and
     * closes it, so an empty list writes an empty array.
     */
    fun writeList(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: List<*>) {
        writer.beginArray()
        value.forEach {
            (delegate as JsonAdapter<Any?>).onWriteValue(writer, customScalarAdapters, it)
        }
        writer.endArray()
    }

    /**
     * The first argument must be an InstallServiceClient and the second a TaskResultSource; the
     * task source is wrapped in InstallStatusCallback and sent as the binder.
     */
    override fun accept(any: Any?, any2: Any?) {
        val kTelemetryReporter = (any as InstallServiceClient)
        val iTelemetryConfiguration: TaskResultSource = any2 as TaskResultSource
        val binder: IBinder = InstallStatusCallback(0, iTelemetryConfiguration)
        val service: InstallServiceProxy = (kTelemetryReporter.service as InstallServiceProxy)
        val kTelemetryConfiguration: ApiFeatureRequest = delegate as ApiFeatureRequest
        val obtain: Parcel = Parcel.obtain()

        // One-way transaction 1: callback binder followed by the request
        obtain.writeInterfaceToken(service.g)
        obtain.writeStrongBinder(binder)
        ParcelWriter.writeTypedObject(obtain, kTelemetryConfiguration)
        service.d(obtain, 1)
    }

    /**
     * Returns false at once when the item is the very instance held in the delegate's i field;
     * otherwise the item must be a SubMenuModel, its item id is stored in Q0 and the call goes to
     * listener w, or false when none is set.
     */
    override fun onItemRemoved(item: MenuModel): Boolean {
        val mBottomSheetPeakSheet = delegate as androidx.appcompat.widget.b_2
        if (item === mBottomSheetPeakSheet.i) {
            return false
        }
        val holder = (item as SubMenuModel)
        mBottomSheetPeakSheet.Q0 = holder.item.itemId

        val listener = mBottomSheetPeakSheet.w
        return if (listener != null) {
            listener.onItemRemoved(item)
        } else false
    }

    override fun onItemSelected(item: MenuModel, userInteraction: Boolean) {
        // A submenu item closes its whole menu tree from the root before the listener hears of it;
        // every other item is forwarded unchanged.
        if (item is SubMenuModel) {
            item.parentMenu.rootMenu.close(false)
        }
        val listener = (delegate as androidx.appcompat.widget.b_2).w
        listener?.onItemSelected(item, userInteraction)
    }

    override fun onWriteValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        // The value must be a List, so this adapter writes lists whose elements the delegate
        // adapter handles.
        val item = value as List<*>
        writeList(writer, customScalarAdapters, item)
    }

    /**
     * Walks orderedFeatures from index on, carrying in force the features chosen so far; each
     * level first tries including the feature and only drops it when that branch fails, so earlier
     * features win. For [A, B], where A and B together fail but A alone passes, it checks A+B,
     * then A, and returns A; n features need at most 2^n final checks.
     */
    fun resolveByPriority(
        useCaseGroup: FeatureSessionConfig,
        orderedFeatures: ArrayList<CameraFeature>,
        index: Int,
        force: List<CameraFeature>
    ): FeatureResult {
        if (index >= orderedFeatures.size) {
            // Base case: the group's required features plus the chosen ones form the set that is
            // checked.
            val features = useCaseGroup.requiredFeatures + force

            CameraLog.debug("DefaultFeatureGroupResolver",
            "getFeatureListResolvedByPriority: features = $features, useCases = " + (useCaseGroup).useCases)

            // Reject the group if it holds more than one feature of the same type
            val featureTypes = features.map { feature -> feature.featureType }
            // Types [X, X, Y] are rejected because X appears twice; one feature per type is
            // allowed.
            for (type in featureTypes.distinct()) {
                val sameType = features.filter { feature -> feature.featureType == type }
                if (sameType.size > 1) {
                    return UnsupportedFeature
                }
            }

            val cameraInfo: CameraInfoInternal = delegate as CameraInfoInternal
            val resolvedFeatureGroup = ResolvedFeatureGroup(features)
            // Each feature is checked alone first, and the first unsupported one ends the search
            // for this branch.
            for (feature in features) {
                if (!feature.isSupported(useCaseGroup, cameraInfo)) {
                    CameraLog.debug("CameraInfoInternal", "$feature is not supported.")
                    return UnsupportedFeature
                }
            }
            // Only IllegalArgumentException and CameraException turn into UnsupportedFeature;
            // other exceptions from the group check propagate out of the recursion.
            try {
                FeatureGroupChecks.verifySupported(cameraInfo, useCaseGroup, resolvedFeatureGroup)
            } catch (e: IllegalArgumentException) {
                CameraLog.error("CameraInfoInternal",
                    "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return UnsupportedFeature
            } catch (e: CameraException) {
                CameraLog.error("CameraInfoInternal",
                    "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return UnsupportedFeature
            }
            return SupportedFeature(
                ResolvedFeatureGroup(features)
            )
        }

        // Verify if the feature being considered at the current index of the list should be
        // incorporated into the final resolved features or not.
        val builder = resolveByPriority(
            useCaseGroup, orderedFeatures, index + 1,
            force + orderedFeatures[index]
        )

        // The inclusion branch is kept whenever it succeeds; otherwise the same position is
        // retried without the feature.
        return if (builder is SupportedFeature) {
            builder
        } else {
            resolveByPriority(
                useCaseGroup, orderedFeatures, index + 1, force
            )
        }
    }

    companion object {
        @JvmStatic
        fun buildFeatureResult(
            feature: CameraFeature,
            unsupportedUseCases: List<androidx.camera.core.g_2>
        ): UseCaseMissingFeature? {
            // Each flag scans the whole list once, and a branch below reads only the flag for its
            // feature type; an empty list leaves every flag false.
            val hasImageCapture: Boolean = unsupportedUseCases.any { useCase ->
                useCase is ImageCaptureUseCase
            }

            val hasVideoCapture: Boolean = unsupportedUseCases.any { useCase ->
                useCase is androidx.camera.core.d_2 || UseCaseChecks.isVideoCapture(useCase)
            }

            val hasPreviewOrAnalysis: Boolean = unsupportedUseCases.any { useCase ->
                useCase is androidx.camera.core.d_2 || useCase is androidx.camera.core.c_2 || UseCaseChecks.isVideoCapture(useCase)
            }

            val hasImageAnalysis: Boolean = unsupportedUseCases.any { useCase ->
                UseCaseChecks.isVideoCapture(useCase)
            }

            // Branches follow the declaration order of the feature types
            val useCasesText: String? = when (feature.featureType.ordinal) {
                // For type 0, one use case matching the video check in the list gives null; an
                // empty list gives the PREVIEW or VIDEO_CAPTURE text.
                0 -> {
                    if (hasVideoCapture) {
                        null
                    } else {
                        UseCaseType.PREVIEW.toString() + " or " + UseCaseType.VIDEO_CAPTURE.toString()
                    }
                }
                1 -> {
                    if (hasPreviewOrAnalysis) {
                        null
                    } else {
                        UseCaseType.PREVIEW.toString() + " or " + UseCaseType.VIDEO_CAPTURE.toString() + " or " + UseCaseType.IMAGE_ANALYSIS.toString()
                    }
                }
                2 -> {
                    // Type 2 must be a ModedFeature; only modes 2 and 3 can produce text, and
                    // every other mode gives null whatever the list holds.
                    when ((feature as ModedFeature).mode.ordinal) {
                        2 -> {
                            if (hasImageAnalysis) {
                                null
                            } else {
                                UseCaseType.VIDEO_CAPTURE.toString()
                            }
                        }
                        3 -> {
                            if (hasPreviewOrAnalysis) {
                                null
                            } else {
                                UseCaseType.PREVIEW.toString() + " or " + UseCaseType.VIDEO_CAPTURE.toString() + " or " + UseCaseType.IMAGE_ANALYSIS.toString()
                            }
                        }
                        else -> null
                    }
                }
                3 -> {
                    if (hasImageCapture) {
                        null
                    } else {
                        UseCaseType.IMAGE_CAPTURE.toString()
                    }
                }
                4 -> {
                    if (hasImageAnalysis) {
                        null
                    } else {
                        UseCaseType.VIDEO_CAPTURE.toString()
                    }
                }
                else -> {
                    // A feature type ordinal of 5 or more ends here with
                    // NoWhenBranchMatchedException.
                    throw NoWhenBranchMatchedException()
                }
            }

            // A null text means no missing-use-case result, so no UseCaseMissingFeature is built.
            if (useCasesText == null) {
                return null
            }

            return UseCaseMissingFeature(useCasesText, feature)
        }
    }
}
