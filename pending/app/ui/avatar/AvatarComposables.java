/*
 * Holds two zero-valued constants and one static object wrapping ComposeContentLambda variant 7
 * together with a fixed integer and false.
 */
package app.ui.avatar;

import app.ui.compose3.ComposeContentLambda;

public abstract class AvatarComposables {
    public static final int defaultPadding = 0;
    public static final int defaultSpacing = 0;
    public static final androidx.compose.runtime.internal.a_2 dialogContent = new androidx.compose.runtime.internal.a_2(new ComposeContentLambda(7), -1301055424, false);
}
