/*
 * Creates two shared composable holders once, when the class loads. Each holder wraps a lambda
 * object with a fixed integer key and a false flag, and other code reads them through the two
 * static fields.
 */
package app.blog.ui;

import app.ralveto.ItemContentLambda;

public abstract class ComposableSingletons {
    public static final int firstFlags = 0;
    public static final int secondFlags = 0;
    /**
     * Assigned only in the static block below, so it is set before any other code can read it.
     */
    public static final androidx.compose.runtime.internal.a_2 firstComposable;
    public static final androidx.compose.runtime.internal.a_2 secondComposable;

    static {
        ItemContentLambda itemContentLambda = new ItemContentLambda(29);
        firstComposable = new androidx.compose.runtime.internal.a_2(itemContentLambda, 1394398362, false);
        ComposableSlotRenderer composableSlotRenderer = new ComposableSlotRenderer(0);
        secondComposable = new androidx.compose.runtime.internal.a_2(composableSlotRenderer, 1748610018, false);
    }
}
