/*
 * Bundles unrelated helpers into one class: each constructor sets a kind code and stores two
 * values in primary and secondary, and each method casts those values back to the types that one
 * constructor stored. get turns a context holder and a lazy provider into a ComponentBuilder. dump
 * and toString describe a loader view model and the lifecycle owner it belongs to. onSuccess and
 * onFailure handle the result of releasing a surface texture. The gradient constructors keep
 * parallel color and stop arrays. The casts do not check kind, so calling a casting method on an
 * instance built by another constructor throws ClassCastException.
 */
package texture

import activity.ResultRegistryOwner
import analytics.MeasurementEventListener
import android.content.Context
import android.graphics.SurfaceTexture
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.util.StateChecks
import camera.SurfaceResult
import com.google.android.gms.measurement.api.AppMeasurementSdk
import common.CameraLog
import connector.ConnectorListener
import app.json.ContextHolder
import futures.ResultCallback
import inject.Dependency
import inject.LazyProvider
import inject.ValueProvider
import java.io.PrintWriter
import loader.LoaderInfo
import loader.LoaderViewModel
import login.CallbackManager
import preview.TextureListener

/**
 * Serves several unrelated roles; [kind] records which constructor created the instance
 * and so what [primary] and [secondary] hold.
 */
class TextureHandle : ValueProvider, ResultCallback<SurfaceResult> {
    /**
     * Each constructor sets this: 0 for the context-holder and lazy-provider pair, 1 for the
     * result-registry owner and callback manager, 2 for all three gradient forms, 3 for the
     * texture listener and surface texture, 4 for the lifecycle owner and loader view model, and 5
     * for the measurement listener. Among the methods, only toString reads it.
     */
    val kind: Int
    val primary: Any?
    val secondary: Any?

    constructor(contextHolder: ContextHolder, provider: LazyProvider, appInfo: AppInfo) {
        kind = 0
        primary = contextHolder
        secondary = provider
    }

    /** Writes the state of every loader held by the loader view model. */
    fun dump(prefix: String, writer: PrintWriter) {
        // This needs a kind 4 instance, because only that constructor stores a LoaderViewModel in
        // secondary.
        val viewModel = secondary as LoaderViewModel
        // With no loaders nothing is written, not even the "Loaders:" header.
        if (viewModel.loaders.size() > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            // Each loader's own fields are indented four spaces past prefix, and its loader and
            // observer details two spaces further.
            val infoPrefix = "$prefix    "
            // Entries are visited by position, and keyAt gives the loader id that is printed after
            // "#".
            for (index in 0 until viewModel.loaders.size()) {
                val info = viewModel.loaders.valueAt(index) as LoaderInfo
                writer.print(prefix)
                writer.print("  #")
                writer.print(viewModel.loaders.keyAt(index))
                writer.print(": ")
                writer.println(info.toString())
                writer.print(infoPrefix)
                writer.print("mId=")
                writer.print(0)
                writer.print(" mArgs=")
                writer.println(null as Any?)
                writer.print(infoPrefix)
                writer.print("mLoader=")
                writer.println(info.loader)
                val loader = info.loader
                val loaderPrefix = "$infoPrefix  "
                writer.print(loaderPrefix)
                writer.print("mId=")
                writer.print(0)
                writer.print(" mListener=")
                writer.println(loader.listener)
                // The started and content-changed flags print only when at least one of them is
                // set. The abandoned/reset and task lines below follow the same rule, so a loader
                // with all of these unset prints just its id and listener.
                if (loader.started || loader.contentChanged) {
                    writer.print(loaderPrefix)
                    writer.print("mStarted=")
                    writer.print(loader.started)
                    writer.print(" mContentChanged=")
                    writer.print(loader.contentChanged)
                    writer.print(" mProcessingChange=")
                    writer.println(false)
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(loaderPrefix)
                    writer.print("mAbandoned=")
                    writer.print(loader.abandoned)
                    writer.print(" mReset=")
                    writer.println(loader.reset)
                }
                if (loader.task != null) {
                    writer.print(loaderPrefix)
                    writer.print("mTask=")
                    writer.print(loader.task)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (loader.cancellingTask != null) {
                    writer.print(loaderPrefix)
                    writer.print("mCancellingTask=")
                    writer.print(loader.cancellingTask)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                // The callbacks block appears only when an observer is attached.
                val observer = info.observer
                if (observer != null) {
                    writer.print(infoPrefix)
                    writer.print("mCallbacks=")
                    writer.println(observer)
                    val observerPrefix = "$infoPrefix  "
                    writer.print(observerPrefix)
                    writer.print("mDeliveredData=")
                    writer.println(observer.deliveredData)
                }
                writer.print(infoPrefix)
                writer.print("mData=")
                val data = info.value
                // The data is shown as SimpleName{identity hash} and not through its own toString,
                // e.g. a String value prints as String{1b6d3586}; no data prints as "null".
                val builder = StringBuilder(64)
                if (data == null) {
                    builder.append("null")
                } else {
                    val dataClass = data.javaClass
                    builder.append(dataClass.simpleName)
                    builder.append("{")
                    // The hex hash is of the data object itself, so values of one type can be
                    // told apart.
                    builder.append(Integer.toHexString(System.identityHashCode(data)))
                    builder.append("}")
                }
                writer.println(builder.toString())
                writer.print(infoPrefix)
                writer.print("mStarted=")
                // Here mStarted is whether the loader info has active observers, which is separate
                // from the loader's started flag printed above.
                writer.println(info.hasActiveObservers())
            }
        }
    }

    /**
     * For kind 3 only: after the result check, this releases the stored SurfaceTexture and clears
     * the preview's detached texture reference, so the preview no longer points at the released
     * texture.
     */
    override fun onSuccess(result: SurfaceResult) {
        // Result code 3: the surface had already been provided.
        StateChecks.checkState(
            "Unexpected result from SurfaceRequest. Surface was provided twice.",
            result.resultCode != 3
        )
        CameraLog.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
        (primary as SurfaceTexture).release()
        val preview = (secondary as TextureListener).preview
        if (preview.detachedTexture != null) {
            preview.detachedTexture = null
        }
    }

    /**
     * For kind 0 only: each call reads the context again and asks the lazy provider for its value,
     * so every call returns a new ComponentBuilder.
     */
    override fun get(): ComponentBuilder {
        val context: Context = (primary as ContextHolder).context
        val dependency = (secondary as LazyProvider).get() as Dependency
        val appInfo = AppInfo(4)
        return ComponentBuilder(context, dependency, appInfo)
    }

    /**
     * Any failure of the release future is rethrown wrapped in IllegalStateException rather than
     * being ignored.
     */
    override fun onFailure(throwable: Throwable) {
        throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", throwable)
    }

    override fun toString(): String {
        // Only kind 4 gets a custom form, e.g. LoaderManager{1a2b3c in MainActivity{4d5e6f}}. The
        // first hash is of this handle and the second is of the lifecycle owner. Every other kind
        // falls back to the default toString.
        when (kind) {
            4 -> {
                val builder = StringBuilder(128).append("LoaderManager{")
                    .append(Integer.toHexString(System.identityHashCode(this))).append(" in ")
                val ownerClass = (primary as LifecycleOwner).javaClass
                return builder.append(ownerClass.simpleName).append("{")
                    .append(Integer.toHexString(System.identityHashCode(primary))).append("}}").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * For kind 5, the listener is stored and a MeasurementEventListener wrapping this instance is
     * passed to sdk before primary gets an empty HashSet.
     */
    constructor(sdk: AppMeasurementSdk, listener: ConnectorListener) {
        kind = 5
        secondary = listener
        sdk.a(MeasurementEventListener(0, this))
        primary = HashSet<Any>()
    }

    constructor(owner: LifecycleOwner, store: ViewModelStore) {
        kind = 4
        primary = owner
        // ViewModelProvider returns the LoaderViewModel already in store if there is one and
        // otherwise creates it through FACTORY, so handles built on the same store share one
        // loader list.
        secondary = ViewModelProvider(store, LoaderViewModel.FACTORY).get(LoaderViewModel::class.java)
    }

    constructor(listener: TextureListener, surfaceTexture: SurfaceTexture) {
        kind = 3
        secondary = listener
        primary = surfaceTexture
    }

    /**
     * Both lists are copied into primitive arrays of colors.size. stops must have at least that
     * many entries or indexing throws, and any extra stops are ignored.
     */
    constructor(colors: ArrayList<Int>, stops: ArrayList<Float>) {
        kind = 2
        val size = colors.size
        val colorArray = IntArray(size)
        val stopArray = FloatArray(size)
        for (index in 0 until size) {
            colorArray[index] = colors[index]
            stopArray[index] = stops[index]
        }
        primary = colorArray
        secondary = stopArray
    }

    /**
     * In this two-color gradient the stops are 0 and 1, so the colors sit at the two ends.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 2
        primary = intArrayOf(startColor, endColor)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * In this three-color gradient the center color sits at stop 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 2
        primary = intArrayOf(startColor, centerColor, endColor)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(activityResultRegistryOwner: ResultRegistryOwner, callbackManager: CallbackManager) {
        kind = 1
        primary = activityResultRegistryOwner
        secondary = callbackManager
    }
}
