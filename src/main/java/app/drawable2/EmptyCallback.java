/*
 * A LoadCallback that ignores both success and failure, shared through the static instance so
 * callers need not create one.
 */
package app.drawable2;

import app.image.cache.LoadCallback;

public final class EmptyCallback implements LoadCallback {
    public static final EmptyCallback instance = new EmptyCallback();

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure() {
    }
}
