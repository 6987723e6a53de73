/*
 * Binds a selected flag and a label to one MaterialButton. The 0x6 check covers the selected bit
 * 0x2 and the full-rebind bit 0x4 and picks the background tint from one of two color resources;
 * the 0x5 check covers the label bit 0x1 and 0x4 and writes the label through setTextIfChanged.
 * The constructor does not call invalidateAll(), and no setter here sets 0x1 or 0x2, so a pass
 * writes anything only after invalidateAll().
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.util.TextBindingAdapters;
import pl.com.renneno.ecommerce.R;

public final class ColoredButtonBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Starts at 0; invalidateAll() stores 0x4 and executeBindings() resets it to 0 under the lock.
     */
    public long dirtyFlags;

    // views
    public final MaterialButton button;

    public static final int DEFAULT_VALUE = 0;

    // variables
    public boolean selected;
    public String labelText;

    public ColoredButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton button) {
        super(bindingComponent, root, 0);
        
        this.button = button;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean selected;
        String labelText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        labelText = this.labelText;
        selected = this.selected;

        int _buttonViewGetBackgroundSelectedColorSecondAttributeColor = 0;

        // Example: selected true sets 0x10 on the local mask and picks colorSelectedButton; false
        // sets 0x8 and picks colorSecondaryBackground.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= selected ? 0x10L : 0x8L;
            }
            if (selected) {
                    _buttonViewGetBackgroundSelectedColorSecondAttributeColor = getColorFromResource(this.button, R.color.colorSelectedButton);
            }
            else {
                    _buttonViewGetBackgroundSelectedColorSecondAttributeColor = getColorFromResource(this.button, R.color.colorSecondaryBackground);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // View.setBackgroundTintList exists only from API 21, so on older versions the tint
            // step is skipped and the button keeps its background.
            if (getBuildSdkInt() >= 21) {
                    // api target 21

                this.button.setBackgroundTintList(ColorStateList.valueOf(_buttonViewGetBackgroundSelectedColorSecondAttributeColor));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for the label bit 0x1 or a full rebind 0x4; labelText is handed over as is,
            // null included.
            TextBindingAdapters.setTextIfChanged(this.button, labelText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 4 is the one bit in both the 0x6 and 0x5 masks, so a full rebind updates the tint
            // and the label.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
