/*
 * Binds only the inherited isVisible flag to the text view's visibility, and the ComposeView is
 * passed through untouched. invalidateAll sets bit 0x2, executeBindings rebinds when the mask 0x3
 * matches, and setVariable accepts no id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import pl.com.renneno.ecommerce.R;

import app.util.ViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ShipmentAddressItemBinding extends TextComposeViewBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps one view id to binding slot 2.
    sViewsWithIds.put(R.id.item_returns_shipment_address_shipping_item, 2);
  }

  /**
   * Starts at 0 because the constructor does not invalidate, so a pass binds only after
   * invalidateAll has set 0x2.
   */
  public long dirtyFlags;

  public ShipmentAddressItemBinding(DataBindingComponent bindingComponent, View root,
      TextView itemReturnsShipmentAddressShippingItem,
      ComposeView itemReturnsShipmentAddressShippingComposeView) {
    super(bindingComponent, root, itemReturnsShipmentAddressShippingItem, itemReturnsShipmentAddressShippingComposeView);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Boolean isVisible = this.isVisible;
    long visibleDirty = dirtyFlags & 0x3L;
    // A null isVisible unboxes to false; the value is used only when the mask is dirty.
    boolean visible = visibleDirty != 0L ? ViewDataBinding.safeUnbox(isVisible) : false;

    if (visibleDirty != 0L) {
        ViewBindingAdapter.setVisible(textView, visible);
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
        dirtyFlags = 0x2L;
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
    // Returns false for every id, so isVisible cannot be set through setVariable.
    return false;
  }
}
