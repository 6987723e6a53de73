/*
 * Holds one composable lambda, built once at class initialization around ComposeLambda branch 12,
 * so that callers can share it.
 */
package app.ui.productdetails;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.callbacks.ComposeLambda;

public abstract class ComposableSingletons {
    public static final int stability = 0;
    public static final int lambdaStability = 0;
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-446441446, false, new ComposeLambda(12));
}
