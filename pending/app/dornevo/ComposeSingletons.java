/*
 * Creates two static values once, when the class loads, each wrapping a ScreenLambda variant (12
 * and 13) with a fixed integer and false.
 */
package app.dornevo;

import androidx.compose.runtime.internal.a_2;

import app.ui.ScreenLambda;

public abstract class ComposeSingletons {
    public static final int $stable = 0;
    public static final int lambdaStable = 0;
    // Cached composable lambdas shared by the screen
    public static final a_2 firstComposable = new a_2(new ScreenLambda(12), 1079551126, false);
    public static final a_2 secondComposable = new a_2(new ScreenLambda(13), 1255562473, false);
}
