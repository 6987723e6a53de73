/*
 * Holds one content lambda, built once when the class loads by wrapping a dispatcher made with 29,
 * plus two int constants that are zero.
 */
package survey;

import app.compose3.ComposeLambdaDispatcher;

public abstract class SurveyStartComposables {
    public static final androidx.compose.runtime.internal.a_2 contentLambda;
    public static final int zeroOffset = 0;
    public static final int zeroSize = 0;

    static {
        ComposeLambdaDispatcher lambda = new ComposeLambdaDispatcher(29);
        contentLambda = new androidx.compose.runtime.internal.a_2(lambda, -256757438, false);
    }
}
