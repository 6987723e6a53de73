/*
 * Holds one composable lambda, built once at class load around an ItemContentLambda given 27, with
 * both stability constants at zero.
 */
package app.reviews;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ralveto.ItemContentLambda;

public abstract class ReviewsComposables {
    public static final int stability = 0;
    public static final int lambdaStability = 0;
    public static final ComposableLambdaImpl reviewsComposable = new ComposableLambdaImpl(519533744, false, new ItemContentLambda(27));
}
