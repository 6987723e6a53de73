/*
 * A single static instance, created once when the class loads and then shared by every caller.
 */
package app.base2;

import app.blog.ui.ComposableSlotRenderer;

public abstract class ComposeCache {

    public static final androidx.compose.runtime.internal.a_2 COMPOSABLE_CACHE = new androidx.compose.runtime.internal.a_2(
            new ComposableSlotRenderer(1), -1734875438, false
    );

}
