package app.ui.ambassadors;

import androidx.compose.runtime.internal.a_2;

import app.ralveto.ItemContentLambda;

/**
 * Static composable content for the ambassadors screen, created once and shared across
 * recompositions.
 */
public abstract class AmbassadorsComposables {
    public static final a_2 contentLambda = new a_2(new ItemContentLambda(14), -2090540008, false);
    public static final int indexZeroAlt = 0;
    public static final int indexZero = 0;
}
