/*
 * Holds one shared ComposableLambdaImpl, built from ItemContentLambda(14) with key -2090540008,
 * plus two int constants that are both 0.
 */
package app.ui.ambassadors;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ralveto.ItemContentLambda;

public abstract class AmbassadorsComposables {
    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(-2090540008, false, new ItemContentLambda(14));
    public static final int indexZeroAlt = 0;
    public static final int indexZero = 0;
}
