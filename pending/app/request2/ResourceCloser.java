/*
 * Wraps one resource as a Closeable, and close uses kind to decide how to free it.
 */
package app.request2;

import app.di2.Releasable;
import stream.ManagedStream;

import java.io.Closeable;

public final class ResourceCloser implements Closeable {
    public final int kind;
    public final Object resource;

    public ResourceCloser(int kind, Object resource) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final void close() {
        switch (kind) {
            case 0:
                ((ManagedStream) resource).close();
                break;
            // Any kind other than 0 is treated as a Releasable and released instead of closed.
            default:
                ((Releasable) resource).release();
                break;
        }
    }
}
