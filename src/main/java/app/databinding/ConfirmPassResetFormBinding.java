/*
 * Binding for a password-reset confirmation form that binds no data. executeBindings only clears
 * the flags, setVariable rejects every id and onFieldChange ignores every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import pl.com.renneno.ecommerce.R;

public final class ConfirmPassResetFormBinding extends ButtonBarBinding {
  /**
   * Maps four view ids to binding slots 1 to 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.confirm_pass_reset_form_close, 1);
    sViewsWithIds.put(R.id.confirm_pass_reset_form_icon, 2);
    sViewsWithIds.put(R.id.confirm_pass_reset_form_title, 3);
    sViewsWithIds.put(R.id.confirm_pass_reset_form_ok, 4);
  }

  /**
   * Starts at 0 because the constructor does not invalidate. invalidateAll sets 0x1, which
   * hasPendingBindings reports until the next executeBindings clears it.
   */
  public long dirtyFlags;

  public ConfirmPassResetFormBinding(DataBindingComponent bindingComponent, View root,
      ImageButton confirmPassResetFormCancel, MaterialButton confirmPassResetFormOk) {
    super(bindingComponent, root, confirmPassResetFormCancel, confirmPassResetFormOk);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(fieldId) {
      default: {
        return false;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is refused, so no variable can be set on this binding.
    return false;
  }
}
