/*
 * Binds a string and a boolean to a checkbox row. setContent and setChecked store the value, set a
 * dirty bit and request a rebind, and executeBindings later writes only the views whose bits are
 * set. Bit 1 marks the text, bit 2 the checked state, and bit 4, set by invalidateAll, marks both.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.ViewDataBinding;
import app.util.CheckBindings;
import app.util.TextBindingAdapters;

import pl.com.renneno.ecommerce.R;

public final class CheckboxItemBinding extends ViewDataBinding {

    public static final int viewsWithIds;

    static {
        viewsWithIds = 0;
    }

    public String text;

    /**
     * Despite its name, holds the checked value given to setChecked.
     */
    public boolean dirtyFlags;

    public final MaterialCheckBox checkBox;

    public final TextView checked;

    public long flag;

    public CheckboxItemBinding(View root) {
        // Three slots: 0 is the root layout, 1 the checkbox and 2 the text view; there are no
        // includes and no id map.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private CheckboxItemBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.checkBox = (MaterialCheckBox) bindings[1];
        this.checked = (TextView) bindings[2];
        this.flag = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.checkBox.setTag(null);
        this.checked.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a setter that runs during binding
            // marks a fresh bit for the next pass.
            dirtyFlags = this.flag;
            this.flag = 0L;
        }
        String text = this.text;
        boolean checked = this.dirtyFlags;
        // Masks: 5 = bits 1|4 for the text and 6 = bits 2|4 for the checkbox. Example: after
        // setContent alone the flags are 1, so the text is set and the checkbox is left untouched.
        long text2 = 5L & dirtyFlags;
        if ((dirtyFlags & 6L) != 0L) {
            CheckBindings.checked(this.checkBox, checked);
        }
        if (text2 != 0L) {
            TextBindingAdapters.setText(this.checked, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.flag == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, which discards the -1 set in the
            // constructor.
            this.flag = 4L;
        }
        requestRebind();
    }

    public final void setContent(String content) {
        this.text = content;
        synchronized (this) {
            this.flag |= 1L;
        }
        requestRebind();
    }

    public final void setChecked(boolean checked) {
        this.dirtyFlags = checked;
        synchronized (this) {
            this.flag |= 2L;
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
