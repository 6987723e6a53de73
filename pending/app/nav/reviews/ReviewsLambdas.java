/*
 * Holds one shared composable lambda, built once when the class loads, that wraps
 * ScreenLambda(24).
 */
package app.nav.reviews;

import app.ui.ScreenLambda;

public abstract class ReviewsLambdas {
    public static final int ZERO_INDEX = 0;

    public static final int ZERO_FLAG = 0;

    /**
     * The instance is static and final, so every caller gets the same lambda object.
     */
    public static final androidx.compose.runtime.internal.a_2 composableLambda = new androidx.compose.runtime.internal.a_2(
            new ScreenLambda(24),1953244318,false
    );
}
