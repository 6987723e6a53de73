/*
 * A shared single-argument callback that casts its argument to a request type, does nothing with
 * it and returns null.
 */
package app.imageloader;

import kotlin.jvm.functions.Function1;

public final class NoOpCallback implements Function1 {
    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public final Object invoke(Object p0) {
        // The cast still runs, so an argument of another type throws ClassCastException.
        dh.h_2 request = (dh.h_2) p0;
        return null;
    }
}
