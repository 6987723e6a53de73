/*
 * Holds one composable lambda built once at class load: a CartAddIconLambda of kind 13 wrapped
 * with a fixed key. It also defines two zero flags.
 */
package app.influencer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl content;

    public static final int flagOff = 0;
    public static final int flagNone = 0;

    static {
        CartAddIconLambda lambda = new CartAddIconLambda(13);
        content = new ComposableLambdaImpl(-1060154000, false, lambda);
    }
}
