/*
 * Holds a single shared a_2, built once when the class loads, around a ScreenLambda of kind 23
 * with the fixed key -1543303441 and false.
 */
package app.ui.rma2;

import app.ui.ScreenLambda;

public abstract class ReturnsComposables {
    public static final int firstFlags = 0;
    public static final int secondFlags = 0;
    public static final androidx.compose.runtime.internal.a_2 composableLambda;

    static {
        ScreenLambda screenLambda = new ScreenLambda(23);
        composableLambda = new androidx.compose.runtime.internal.a_2(screenLambda, -1543303441, false);
    }
}
