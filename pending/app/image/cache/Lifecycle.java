/*
 * Declares lifecycle hooks that default to no-ops; awaitReady returns Unit.INSTANCE at once and
 * never uses its continuation.
 */
package app.image.cache;

import app.coroutine.Continuation;

import kotlin.Unit;

public interface Lifecycle {
    default Object awaitReady(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default void onStop() {}

    default void dispose() {}

    default void start() {}
}
