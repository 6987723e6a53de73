/*
 * Holds two Compose lambda singletons built once at class load, each wrapping a LambdaContent
 * chosen by 9 or 10 and given a fixed key with tracking off.
 */
package app.productcard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import availability.LambdaContent;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl lambdaNine;
    public static final ComposableLambdaImpl lambdaTen;

    static {
        LambdaContent lambdaOneContent = new LambdaContent(9);
        lambdaNine = new ComposableLambdaImpl(1358496648, false, lambdaOneContent);
        LambdaContent lambdaTwoContent = new LambdaContent(10);
        lambdaTen = new ComposableLambdaImpl(-868113426, false, lambdaTwoContent);
    }
}
