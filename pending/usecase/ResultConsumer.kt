/*
 * Packs four different callbacks into one Consumer, choosing the action by the integer type fixed
 * at construction and casting the two captured values to whatever that action needs. Types 0 to 2
 * ignore the accepted value and release resources: a surface with its texture, or one output
 * surface of a single or dual renderer. Any other type reads the accepted value as a detector
 * state, logs an error stored for the registry and passes the text of its first result to the
 * captured function.
 */
package usecase

import analysis.DetectorState
import android.graphics.SurfaceTexture
import android.view.Surface
import check.Preconditions
import detection.DetectorRegistry
import glutil.GlUtils
import log.Logger
import render.OutputSurface
import render.SurfaceRenderer
import renderdual.DualSurfaceRenderer
import result.DetectionResult
import util.Consumer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.FunctionReferenceImpl

/** Consumer whose action is chosen by [type]; [first] and [second] are the captured values. */
class ResultConsumer(val type: Int, val first: Any?, val second: Any?) : Consumer {

    /**
     * Fixes the type at 3, so the function must be a FunctionReferenceImpl for the cast to
     * succeed.
     */
    constructor(registry: DetectorRegistry, function: Function1<*, *>) :
        this(3, registry, function as FunctionReferenceImpl)

    override fun accept(o: Any?) {
        when (type) {
            0 -> {
                // Release the surface and its backing texture.
                val surface = first as Surface
                val surfaceTexture = second as SurfaceTexture
                surface.release()
                surfaceTexture.release()
            }
            1 -> {
                val renderer = first as SurfaceRenderer
                val output = second as OutputSurface
                output.close()
                // Removal returns the surface mapped to this output; null means it was already
                // removed, so the GL step is skipped.
                val surface = renderer.outputSurfaces.remove(output) as Surface?
                if (surface != null) {
                    val glRenderer = renderer.renderer
                    // The initialized flag and the GL thread are checked before the surface is
                    // removed from the GL renderer.
                    GlUtils.checkFlag(glRenderer.initialized as AtomicBoolean, true)
                    GlUtils.checkThread(glRenderer.glThread as Thread)
                    glRenderer.removeOutputSurface(surface, true)
                }
            }
            2 -> {
                val renderer = first as DualSurfaceRenderer
                val output = second as OutputSurface
                output.close()
                val surface = renderer.outputSurfaces.remove(output) as Surface?
                if (surface != null) {
                    val glRenderer = renderer.renderer
                    GlUtils.checkFlag(glRenderer.initialized as AtomicBoolean, true)
                    GlUtils.checkThread(glRenderer.glThread as Thread)
                    glRenderer.removeOutputSurface(surface, true)
                }
            }
            else -> {
                val registry = first as DetectorRegistry
                val callback = second as FunctionReferenceImpl
                val state = o as DetectorState
                val results = state.results
                val errors = state.errors
                // The registry must appear among the results or the errors, otherwise checkState
                // fails with this message.
                Preconditions.checkState(
                    "The detector does not exist",
                    results.containsKey(registry) || errors.containsKey(registry)
                )
                val error = errors.get(registry) as Throwable?
                if (error != null) {
                    Logger.shared.error(error)
                }
                Preconditions.checkState(
                    "The detector does not exist",
                    results.containsKey(registry) || errors.containsKey(registry)
                )
                val list = results.get(registry) as List<*>?
                if (list != null) {
                    // Only the first result is used; an empty list invokes nothing, and a null
                    // text is passed as an empty string.
                    val detection = list.firstOrNull() as DetectionResult?
                    if (detection != null) {
                        val text = detection.value.asString()
                        @Suppress("UNCHECKED_CAST")
                        (callback as Function1<String, Any?>).invoke(text ?: "")
                    }
                }
            }
        }
    }
}
