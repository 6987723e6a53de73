/*
 * Builds one shared value when the class loads: a LoyaltyLambda created with 14, wrapped in an a_2
 * together with a fixed integer key and false.
 */
package app.loyalty;

import app.ui2.LoyaltyLambda;

public abstract class ComposeConstants {

    public static final androidx.compose.runtime.internal.a_2 composableLambda;
    public static final int defaultFlags = 0;
    public static final int noChanges = 0;
    static {
        LoyaltyLambda block = new LoyaltyLambda(14);
        androidx.compose.runtime.internal.a_2 lambda = new androidx.compose.runtime.internal.a_2(block, 1097393219, false);
        composableLambda = lambda;
    }
}
