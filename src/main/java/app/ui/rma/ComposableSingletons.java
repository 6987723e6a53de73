/*
 * Holds one composable lambda, built in the static initializer, that wraps a ComposeContentLambda
 * constructed with argument 1. Because the field is assigned once at class load, every use shares
 * that same instance.
 */
package app.ui.rma;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ui.compose3.ComposeContentLambda;

public abstract class ComposableSingletons {
    public static final int stability = 0;
    public static final int singletonStability = 0;
    public static final ComposableLambdaImpl lambda;

    static {
        ComposeContentLambda composeContentLambda = new ComposeContentLambda(1);
        lambda = new ComposableLambdaImpl(1533189626, false, composeContentLambda);
    }
}
