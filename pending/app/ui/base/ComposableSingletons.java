/*
 * Holds one composable lambda in a static field, built once when the class loads by wrapping a
 * ComposeContentLambda with a fixed key.
 */
package app.ui.base;

import app.ui.compose3.ComposeContentLambda;

public abstract class ComposableSingletons {
    public static final int $stable = 0;
    public static final int defaultFlags = 0;
    public static final androidx.compose.runtime.internal.a_2 lambda_1;

    static {
        ComposeContentLambda composeContentLambda = new ComposeContentLambda(17);
        lambda_1 = new androidx.compose.runtime.internal.a_2(composeContentLambda, -159865923, false);
    }
}
