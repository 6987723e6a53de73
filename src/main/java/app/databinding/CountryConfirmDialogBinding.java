/*
 * Binding for a two-button confirmation dialog that declares no variables: the buttons come from
 * DualButtonBinding, setVariable rejects every id, and the flag methods only track whether a full
 * refresh is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.DataBindingComponent;

public final class CountryConfirmDialogBinding extends DualButtonBinding {
  /**
   * Static map from the dialog's title, description, confirm and cancel view ids to indexes 1
   * through 4, filled once when the class loads.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.ua_country_confirm_dialog_title, 1);
    viewIdMap.put(R.id.ua_country_confirm_dialog_description, 2);
    viewIdMap.put(R.id.ua_country_confirm_dialog_confirm_button, 3);
    viewIdMap.put(R.id.ua_country_confirm_dialog_cancel_button, 4);
  }

  public long dirtyFlags;

  public CountryConfirmDialogBinding(DataBindingComponent bindingComponent,
      View root, MaterialButton firstButton, MaterialButton secondButton) {
    super(bindingComponent, root, firstButton, secondButton
    );
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only the flag is cleared, so hasPendingBindings returns false after the pass although no
    // view is touched.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
