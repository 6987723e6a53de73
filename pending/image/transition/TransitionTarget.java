/*
 * Gives a Target its current drawable and view; CrossfadeTransition reads both.
 */
package image.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import target.Target;

public interface TransitionTarget extends Target {

    Drawable drawable();

    View view();
}
