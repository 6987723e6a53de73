/*
 * Holds one shared composable lambda, built once at class load from a LoyaltyLambda given 1 and a
 * fixed key.
 */
package app.ui.compose2;

import app.ui2.LoyaltyLambda;

public abstract class ComposableSingletons {
    public static final int stabilityFlags = 0;
    public static final int changedFlags = 0;

    public static final androidx.compose.runtime.internal.a_2 lambdaCache;

    static {
        LoyaltyLambda loyaltyLambda = new LoyaltyLambda(1);
        lambdaCache = new androidx.compose.runtime.internal.a_2(loyaltyLambda, -913526820, false);
    }
}
