package app.registration;

import androidx.compose.runtime.internal.a_2;

import app.ui.compose3.ComposeContentLambda;

/**
 * Holds the two composable lambdas built once at class load; the integer passed with each is a
 * fixed key for that lambda and must stay stable.
 */
public abstract class RegistrationComposables {
    public static final int initialCount = 0;
    public static final int initialIndex = 0;

    static {
        contentLambda = new androidx.compose.runtime.internal.a_2(
                new ComposeContentLambda(2),
                1667905421,
                false
        );
        footerLambda = new androidx.compose.runtime.internal.a_2(
                new ComposeContentLambda(3),
                1171029559,
                false
        );
    }

    public static final a_2 footerLambda;
    public static final a_2 contentLambda;
}
