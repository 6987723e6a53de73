/*
 * Builds two composable lambdas once at class load, each wrapping a ComposeContentLambda with its
 * own mode, and exposes them as shared static fields.
 */
package app.registration;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ui.compose3.ComposeContentLambda;

public abstract class RegistrationComposables {
    public static final int initialCount = 0;
    public static final int initialIndex = 0;

    static {
        // Java permits assigning these static finals here, before their declarations below.
        contentLambda = new ComposableLambdaImpl(
                1667905421,
                false,
                new ComposeContentLambda(2)
        );
        footerLambda = new ComposableLambdaImpl(
                1171029559,
                false,
                new ComposeContentLambda(3)
        );
    }

    public static final ComposableLambdaImpl footerLambda;
    public static final ComposableLambdaImpl contentLambda;
}
