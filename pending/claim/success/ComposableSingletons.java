/*
 * Holds two shared slot objects, each built once when the class loads from a
 * ComposableSlotRenderer with its own argument, plus two stability constants that are both zero.
 */
package claim.success;

import androidx.compose.runtime.internal.a_2;

import app.blog.ui.ComposableSlotRenderer;

public abstract class ComposableSingletons {

    public static final int firstStability = 0;

    public static final int secondStability = 0;

    public static final a_2 firstComposable = new a_2(new ComposableSlotRenderer(2), -1128551050, false);

    public static final a_2 secondComposable = new a_2(new ComposableSlotRenderer(3), -674528449, false);
}
