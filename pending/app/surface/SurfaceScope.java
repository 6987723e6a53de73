/*
 * CoroutineScope that delegates its context to a wrapped scope and also holds the Surface read
 * from a SurfaceSession.
 */
package app.surface;

import android.view.Surface;

import coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

import surfaces.SurfaceSession;

public final class SurfaceScope implements CoroutineScope {
    public final CoroutineScope scope;

    public final Surface surface;

    public SurfaceScope(CoroutineScope scope, SurfaceSession surface) {
        // The Surface is read once, so any later change to the session's surface field is not seen
        // here.
        this.surface = surface.surface;
        this.scope = scope;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }
}
