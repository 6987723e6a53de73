/*
 * Fills a label with a password-reset confirmation string formatted from the inherited text value
 * whenever bit 1 or bit 2 of dirtyFlags is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.DataBindingComponent;
import app.util.TextBindingAdapters;

public final class ConfirmPassResetBinding extends TextButtonBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.confirm_pass_reset_title, 2);
        VIEW_IDS.put(R.id.confirm_pass_reset_ok, 3);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String text = this.text;
        long textChanged = flags & 3L;
        // Mask 3 includes 2, the value invalidateAll stores, so a full invalidation always
        // rebuilds the description. Otherwise description stays null and the label is not touched.
        String description = textChanged != 0L
                ? label.getResources().getString(R.string.passreset_confirm_description, text)
                : null;
        if (textChanged != 0L) {
            // setTextOrHide receives the formatted description, built from whatever text held when
            // the pass began.
            TextBindingAdapters.setTextOrHide(label, description);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ConfirmPassResetBinding(DataBindingComponent bindingComponent, View root, TextView label,
            MaterialButton okButton) {
        super(bindingComponent, root, label, okButton);
    }

  /**
   * Returns false for every id, so this method accepts no variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
