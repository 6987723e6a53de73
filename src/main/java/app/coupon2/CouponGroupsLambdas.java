/*
 * Holds one shared composable lambda, created once when the class loads, that wraps
 * ComposeLambda(14).
 */
package app.coupon2;

import app.callbacks.ComposeLambda;

public abstract class CouponGroupsLambdas {
    public static final int ZERO_INDEX = 0;
    public static final int ZERO_FLAG = 0;
    /**
     * Static and final, so every use refers to the same lambda instance.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            -1144725633,false,new ComposeLambda(14)
    );
}
