/*
 * Reacts to drawable callbacks on behalf of one view, with the mode fixed at construction choosing
 * the behaviour: modes 0 and 1 drive a ProgressBarView, and any other mode tints a
 * MaterialCheckBox's drawable.
 */
package widget;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.DrawableListener;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class DrawableTintHelper {
    /**
     * Also fixes the view's required type: applyState casts to ProgressBarView for modes 0 and 1
     * and to MaterialCheckBox otherwise, so a mismatch throws ClassCastException.
     */
    public final int mode;
    public final View view;
    public DrawableListener listener;

    public DrawableTintHelper(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    public final void applyState(Drawable drawable) {
        switch (this.mode) {
            case 0:
                ProgressBarView it = (ProgressBarView) this.view;
                // Indeterminate mode is turned off before reapplying storedProgress, so the bar
                // shows the saved value.
                it.setIndeterminate(false);
                it.applyProgress(it.storedProgress);
                return;
            case 1:
                ProgressBarView it2 = (ProgressBarView) this.view;
                // While the view's visibility is overridden, the pending visibility is left
                // unapplied.
                if (!it2.visibilityOverridden) {
                    it2.setVisibility(it2.pendingVisibility);
                    return;
                }
                return;
            default:
                ColorStateList colorStateList = ((MaterialCheckBox) this.view).J0;
                // With no J0 list the drawable keeps whatever tint it had.
                if (colorStateList != null) {
                    drawable.setTintList(colorStateList);
                    return;
                }
                return;
        }
    }

    /**
     * Has no effect in any mode.
     */
    public final void reset(Drawable drawable) {
    }

    public void applyTint(Drawable drawable) {
        switch (this.mode) {
            case 2:
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) this.view;
                ColorStateList colorStateList = materialCheckBox.J0;
                if (colorStateList != null) {
                    // Picks the color for the checkbox's N0 state set, falling back to the list's
                    // default color when no state in it matches.
                    drawable.setTint(colorStateList.getColorForState(materialCheckBox.N0, colorStateList.getDefaultColor()));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
