/*
 * Builds one shared static a_2 value when the class loads, wrapping a LoyaltyLambda made with
 * argument 12.
 */
package app.ui.dispatch;

import app.ui2.LoyaltyLambda;

public abstract class ComposeLambdaCache {
    public static final androidx.compose.runtime.internal.a_2 composableLambda;

    static {
        LoyaltyLambda loyaltyLambda = new LoyaltyLambda(12);
        composableLambda = new androidx.compose.runtime.internal.a_2(loyaltyLambda, 332776517, false);
    }
}
