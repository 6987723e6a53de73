/*
 * Binding for a bottom dialog whose content is a ComposeView inside a CoordinatorLayout. It binds
 * no variables, so a pass only resets the dirty mask, and hasPendingBindings reports whether
 * invalidateAll has run since the last pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.DataBindingComponent;

public final class BottomDialogBinding extends ComposeLayoutBinding  {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Static table pairing the dialog's content view id with index 1, filled once when the class
    // loads.
    sViewsWithIds.put(R.id.bottom_dialog_product_carousel_content, 1);
  }

  public long dirtyFlags;

  public BottomDialogBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView,
      CoordinatorLayout layout) {
    super(bindingComponent, root, composeView, layout);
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
          // Replaces the mask with bit 1 alone; no other bit is used in this class.
          dirtyFlags = 0x2L;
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
