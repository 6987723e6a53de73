/*
 * Holds shared static Compose values: two zero flag constants and one composable lambda built once
 * from a ComposableBody.
 */
package app.account.coupons;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ui.layout.ComposableBody;

public abstract class CouponComposableSingletons {
    public static final int noneFlagsA = 0;
    public static final int noneFlagsB = 0;
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(430273102, false, new ComposableBody(10));
}
