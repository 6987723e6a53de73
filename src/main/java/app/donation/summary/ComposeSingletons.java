/*
 * Holds two composable lambdas that are built once when the class initializes and then shared by
 * every caller through the static fields.
 */
package app.donation.summary;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ui.compose3.ComposeContentLambda;

public abstract class ComposeSingletons {
    public static final ComposableLambdaImpl singletonLambda1;
    public static final ComposableLambdaImpl singletonLambda2;
    public static final int SINGLETON_KEY_1 = 0;
    public static final int SINGLETON_KEY_2 = 0;

    static {
        // The argument picks which content ComposeContentLambda runs: 25 here, 26 for the second.
        ComposeContentLambda firstContent = new ComposeContentLambda(25);
        // The first argument is the group key for this lambda, so each singleton keeps its own
        // distinct key.
        singletonLambda1 = new ComposableLambdaImpl(-735332329, false, firstContent);
        ComposeContentLambda secondContent = new ComposeContentLambda(26);
        singletonLambda2 = new ComposableLambdaImpl(-2104888365, false, secondContent);
    }
}
