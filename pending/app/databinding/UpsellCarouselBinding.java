/*
 * Binds a product card in an upsell carousel. A bitmask of dirty flags marks when views need
 * refreshing, and invalidateAll sets a flag and asks for a rebind. executeBindings clears the mask
 * under the object lock, then pushes image, price and label values into the views inherited from
 * ItemCardBinding. The constructor calls invalidateAll, so the first binding pass always runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import pl.com.renneno.ecommerce.R;

import app.util.FocusUtils;
import app.util.PriceBindingAdapters;
import app.util.TextBindingAdapters;

import product.ProductQuantityHelper;

import binding.DataBindingComponent;

public final class UpsellCarouselBinding extends ItemCardBinding  {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Static table pairing one layout view id with index 5, filled once when the class loads.
    sViewsWithIds.put(R.id.product_upsell_carousel_item_cart, 5);
  }

  /**
   * Any set bit in mask 3 (bits 0 and 1) makes executeBindings update every view; invalidateAll
   * sets bit 1. Reads and writes are guarded by synchronized(this).
   */
  public long dirtyFlags;

  public UpsellCarouselBinding(DataBindingComponent bindingComponent, View root, ImageButton button,
      ImageView iconView, TextView titleView, TextView subtitleView, TextView actionView) {
    super(bindingComponent, root, button, iconView, titleView, subtitleView, actionView);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;

    // Copying and clearing under the lock means a flag set by another thread during the pass stays
    // set for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    long bindDirty = dirtyFlags & 3L;
    boolean showLabel;
    boolean hasProductQuantity;
    if (bindDirty != 0L) {
      // The quantity only decides hasProductQuantity, which setPriceWithFlag receives for the
      // subtitle; a quantity of 0 gives false.
      int quantity = ProductQuantityHelper.getQuantity(null);
      showLabel = true;
      hasProductQuantity = quantity > 0;
      if (bindDirty != 0L) {
        dirtyFlags |= 8L;
      }
    } else {
      hasProductQuantity = false;
      showLabel = false;
    }
    long textDirty = dirtyFlags & 3L;
    // The label stays null unless the update bits are set and showLabel is true.
    String label = textDirty != 0L && showLabel ? "" : null;
    if (textDirty != 0L) {
      FocusUtils.loadImage((ImageView) this.iconView, null, false);
      PriceBindingAdapters.setPrice((TextView) this.titleView, null);
      PriceBindingAdapters.setPriceWithFlag((TextView) this.subtitleView, null, hasProductQuantity);
      TextBindingAdapters.setText((TextView) this.actionView, label);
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
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
