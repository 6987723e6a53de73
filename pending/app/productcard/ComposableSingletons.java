package app.productcard;

import androidx.compose.runtime.internal.a_2;

import availability.LambdaContent;

/**
 * Holds two shared composable lambdas built once when the class loads, so every caller reuses the
 * same instances.
 */
public abstract class ComposableSingletons {
    public static final a_2 lambdaNine;
    public static final a_2 lambdaTen;

    static {
        LambdaContent lambdaOneContent = new LambdaContent(9);
        lambdaNine = new a_2(lambdaOneContent, 1358496648, false);
        LambdaContent lambdaTwoContent = new LambdaContent(10);
        lambdaTen = new a_2(lambdaTwoContent, -868113426, false);
    }
}
