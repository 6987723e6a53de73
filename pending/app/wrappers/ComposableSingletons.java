/*
 * Creates six a_2 objects once, when the class initializes, and keeps them in static final fields
 * so every caller shares the same instances. Each wraps a ScreenLambda or LoyaltyLambda and
 * carries its own int constant and false.
 */
package app.wrappers;

import androidx.compose.runtime.internal.a_2;
import app.ui.ScreenLambda;
import app.ui2.LoyaltyLambda;

// Cached composable lambdas shared by the product listing screens
public abstract class ComposableSingletons {
    public static final int FLAGS = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final a_2 screenLambda16 = new a_2(new ScreenLambda(16), -1892737896, false);
    public static final a_2 screenLambda17 = new a_2(new ScreenLambda(17), -886527892, false);
    public static final a_2 loyaltyLambda17 = new a_2(new LoyaltyLambda(17), 1076911681, false);
    public static final a_2 loyaltyLambda18 = new a_2(new LoyaltyLambda(18), -1834327188, false);
    public static final a_2 loyaltyLambda19 = new a_2(new LoyaltyLambda(19), 1950931003, false);
    public static final a_2 loyaltyLambda20 = new a_2(new LoyaltyLambda(20), -30095021, false);
}
