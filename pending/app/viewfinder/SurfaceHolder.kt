/*
 * Wraps one of two surface sources in a ViewfinderHolderImpl and attaches an Android Surface to it
 * during construction. Kind 0 takes a SurfaceTexture. Kind 1 takes an external source, and which
 * source it gets depends on the API level.
 */
package app.viewfinder

import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import callbacks.SurfaceCallback
import app.dispatch.LambdaDispatcher
import surface.NoExternalSurface
import surface.ViewfinderExternalSurface
import surface.ViewfinderHolderImpl
import surface.ViewfinderSurfaceSource

/**
 * Holds the surface of a viewfinder: kind 0 is backed by a [SurfaceTexture], kind 1 by an external
 * surface source.
 */
class ViewfinderSurfaceHolder {
    @JvmField
    var ready: Boolean = false

    @JvmField
    val kind: Int

    @JvmField
    val source: Any

    @JvmField
    val holder: ViewfinderHolderImpl

    constructor(surfaceTexture: SurfaceTexture) {
        kind = 0
        source = surfaceTexture
        holder = ViewfinderHolderImpl(LambdaDispatcher(20, this))
        holder.attach(Surface(surfaceTexture))
    }

    constructor(
        surface: Surface?,
        implementationMode: Int,
        surfaceSetId: Int,
        parent: ViewfinderSurfaceSource
    ) {
        kind = 1
        // Built from this instance's hashCode(), so each holder passes a name tied to itself to
        // the external surface it creates.
        val uniqueName = "ViewfinderExternalSurfaceHolder-${hashCode()}"
        val surfaceSource: ViewfinderSurfaceSource =
            if (Build.VERSION.SDK_INT >= 29) {
                ViewfinderExternalSurface(
                    parent,
                    implementationMode,
                    surfaceSetId,
                    uniqueName
                )
            } else {
                NoExternalSurface
            }
        source = surfaceSource
        // Falls back to the given surface when the source has none.
        val androidSurface = surfaceSource.surface() ?: surface
        // The callback gets both the surface that is attached and the one passed in, and these can
        // differ when the source supplies its own.
        holder = ViewfinderHolderImpl(SurfaceCallback(this, androidSurface, surface, 7))
        holder.attach(androidSurface)
    }
}
