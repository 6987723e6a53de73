/*
 * Holds one shared ComposableLambdaImpl, built once at class load around an ItemContentLambda
 * created with 16; both stability flags are 0.
 */
package telnobex;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ralveto.ItemContentLambda;

public abstract class ClaimComposableSingletons {
    public static final int $stable = 0;
    public static final int stableFlags = 0;
    public static final ComposableLambdaImpl lambda1;

    static {
        ItemContentLambda content = new ItemContentLambda(16);
        lambda1 = new ComposableLambdaImpl(-178625108, false, content);
    }
}
