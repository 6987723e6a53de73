/*
 * Creates, once during class initialization, one shared composable lambda that wraps ScreenLambda
 * kind 29 under a fixed integer key; index and version stay zero.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ui.ScreenLambda;

public abstract class ComposableHolder {
    public static final ComposableLambdaImpl composableLambda;
    public static final int index = 0;
    public static final int version = 0;

    static {
        ScreenLambda screenLambda = new ScreenLambda(29);
        composableLambda = new ComposableLambdaImpl(1983986705, false, screenLambda);
    }
}
