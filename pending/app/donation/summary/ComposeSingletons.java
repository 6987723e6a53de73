package app.donation.summary;

import androidx.compose.runtime.internal.a_2;

import lambdas.ScreenLambdas;

public abstract class ComposeSingletons {
    /**
     * Shared lambdas built once per process; each key number identifies its lambda and must not
     * change.
     */
    public static final a_2 singletonLambda1;
    public static final a_2 singletonLambda2;
    public static final int SINGLETON_KEY_1 = 0;
    public static final int SINGLETON_KEY_2 = 0;

    static {
        // The argument picks which content ScreenLambdas runs: 25 here, 26 for the second.
        ScreenLambdas firstContent = new ScreenLambdas(25);
        singletonLambda1 = new a_2(firstContent, -735332329, false);
        ScreenLambdas secondContent = new ScreenLambdas(26);
        singletonLambda2 = new a_2(secondContent, -2104888365, false);
    }
}
