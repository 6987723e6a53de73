/*
 * Creates two shared a_2 values once, at class load, each from a new lambda object, a fixed
 * integer and false.
 */
package app.loyalty.info;

import androidx.compose.runtime.internal.a_2;

import app.ui.ScreenLambda;
import app.ui.compose3.ComposeContentLambda;

public abstract class ComposableSingletons {
    public static final int defaultCode = 0;
    public static final int defaultFlags = 0;

    static {
        // Java allows these assignments above the final fields' declarations.
        ScreenLambda screenLambda = new ScreenLambda(20);
        lambda1 = new a_2(screenLambda, -37937611, false);

        ComposeContentLambda composeContentLambda = new ComposeContentLambda(13);
        lambda2 = new a_2(composeContentLambda, -9521258, false);
    }

    public static final a_2 lambda1;
    public static final a_2 lambda2;

}
