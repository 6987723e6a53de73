/*
 * Holds two zero-valued int constants and one static content object, built once around a
 * ScreenLambda with selector 11.
 */
package app.toggle;

import app.ui.ScreenLambda;

public abstract class ComposableSingletons {

    public static final int defaultFlags = 0;

    public static final int defaultMask = 0;

    public static final androidx.compose.runtime.internal.a_2 screenContent =
            new androidx.compose.runtime.internal.a_2(new ScreenLambda(11), 252026057, false);
}
