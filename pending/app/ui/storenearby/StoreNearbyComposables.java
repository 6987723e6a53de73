/*
 * Holds a single Compose lambda, built when the class loads from a ComposableLambdaBuilder given a
 * fixed integer. Every caller shares it through the static field, and the two stable-flag
 * constants are both zero.
 */
package app.ui.storenearby;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import composelambdas.ComposableLambdaBuilder;

public abstract class StoreNearbyComposables {
    public static final int stableFlagRequired = 0;

    public static final int stableFlagOptional = 0;

    public static final ComposableLambdaImpl composableLambda;

    public StoreNearbyComposables() {
    }

    static {
        ComposableLambdaBuilder composableLambdaBuilder = new ComposableLambdaBuilder(28);

        composableLambda = new ComposableLambdaImpl(-1002702559, false, composableLambdaBuilder);

    }
}
