/*
 * Holds two static a_2 instances, built once in the static initializer from ScreenLambda variants
 * 9 and 10 with the given integer keys.
 */
package military;

import app.ui.ScreenLambda;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 composableLambda9;
    public static final androidx.compose.runtime.internal.a_2 composableLambda10;
    public static final int stableArgs = 0;
    public static final int stableCount = 0;

    static {
        ScreenLambda screenLambda0 = new ScreenLambda(9);
        // The third argument is false for both instances.
        composableLambda9 = new androidx.compose.runtime.internal.a_2(screenLambda0, 1041430050, false);
        composableLambda10 = new androidx.compose.runtime.internal.a_2(new ScreenLambda(10), -581862247, false);
    }
}
