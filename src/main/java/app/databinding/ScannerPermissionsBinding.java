/*
 * Binding for a scanner-permissions screen with close, icon, title and button views. It has no
 * variables, so executeBindings only clears the mask, and hasPendingBindings is true from an
 * invalidateAll call until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.DataBindingComponent;

public final class ScannerPermissionsBinding extends ScannerPermissionsBindingBase  {
  /**
   * Static table pairing four layout view ids with indexes 1 to 4, filled once when the class
   * loads.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.generic_error_close, 1);
    sViewsWithIds.put(R.id.scanner_permissions_icon, 2);
    sViewsWithIds.put(R.id.scanner_permissions_title, 3);
    sViewsWithIds.put(R.id.scanner_permissions_button, 4);
  }

  public long dirtyFlags;

  public ScannerPermissionsBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
      MaterialButton button, ConstraintLayout layout) {
    super(bindingComponent, root, imageView, button, layout);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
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
          // Bit 0 is the only flag used, and requestRebind then schedules the pass that clears it.
          dirtyFlags = 0x1L;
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
