package app.stickers;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ui.ComposeLambda;

/**
 * Holds a single composable lambda, created once at class load, that wraps a ComposeLambda built
 * with 0 and uses key -1450074433.
 */
public abstract class StickersComposableSingletons {
    public static final int stable = 0;
    public static final int stableLambdas = 0;
    public static final ComposableLambdaImpl lambda$1450074433;

    static {
        ComposeLambda composeLambdaDispatcher = new ComposeLambda(0, (byte) 0);
        lambda$1450074433 = new ComposableLambdaImpl(-1450074433, false, composeLambdaDispatcher);
    }
}
