/*
 * Holds one composable lambda that is built once when the class loads and then shared by every
 * caller that reads composableLambda.
 */
package app.navigation;

import app.ui.compose3.ComposeContentLambda;

public abstract class ComposableSingletons {
    public static final int defaultFlags = 0;
    public static final int defaultIndex = 0;
    public static final androidx.compose.runtime.internal.a_2 composableLambda;

    static {
        ComposeContentLambda lambda = new ComposeContentLambda(27);
        composableLambda = new androidx.compose.runtime.internal.a_2(lambda, 83153474, false);
    }
}
