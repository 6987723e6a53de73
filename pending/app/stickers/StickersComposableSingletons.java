package app.stickers;

import app.compose3.ComposeLambdaDispatcher;

/**
 * Holds one cached composable lambda created at class load; dispatcher selector 12 picks its body
 * and the key is the negated field-name number.
 */
public abstract class StickersComposableSingletons {
    public static final int stable = 0;
    public static final int stableLambdas = 0;
    public static final androidx.compose.runtime.internal.a_2 lambda$1450074433;

    static {
        ComposeLambdaDispatcher composeLambdaDispatcher = new ComposeLambdaDispatcher(12);
        lambda$1450074433 = new androidx.compose.runtime.internal.a_2(composeLambdaDispatcher, -1450074433, false);
    }
}
