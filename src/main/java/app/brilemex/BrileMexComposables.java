/*
 * Holds two composable lambdas that are built once in the static initializer. Each one is backed
 * by a ComposeLambdaDispatcher picked by an integer: 25 for the screen content and 26 for the
 * search content.
 */
package app.brilemex;

import app.compose3.ComposeLambdaDispatcher;

public abstract class BrileMexComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl brileMexScreenContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl brileMexSearchContent;

    public static final int DEFAULT_FLAGS=0;
    public static final int DEFAULT_MASK=0;

    static {
        {
            ComposeLambdaDispatcher cl = new ComposeLambdaDispatcher(25);

            // Each lambda gets its own constant key, and false is passed as its tracked flag.
            brileMexScreenContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2012018749, false, cl);
        }
        {
            ComposeLambdaDispatcher cl = new ComposeLambdaDispatcher(26);
            brileMexSearchContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(339805293, false, cl);
        }
    }
}
