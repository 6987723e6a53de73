/*
 * Binds a delivery-info card from fixed values only. No variable is ever accepted, so every pass
 * writes the same estimate string, a zero-day plural and null title and price, and calls
 * setVisible(false) on three cards. The constructor collects nine views with mapBindings and hands
 * four of them to ItemCardBinding. It then clears the tags and registers the binding on the root
 * before the first invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.ViewDataBinding;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

public final class CartItemDeliveryInfoBinding extends ItemCardBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces the value with
     * 16.
     */
    public long dirtyFlags = -1L;

    public final TextView deliveryTitle;

    public final TextView estimateText;

    public final TextView deliveryDaysText;

    public final TextView priceText;

    static {
        VIEW_IDS.put(R.id.item_cart_delivery_info_delivery_price, 8);
    }

    public CartItemDeliveryInfoBinding(View root) {
        // mapBindings gathers nine views into an array by position. VIEW_IDS places the view found
        // by that id at index 8.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, VIEW_IDS));
    }

    private CartItemDeliveryInfoBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (MaterialCardView) bindings[4],
                (MaterialCardView) bindings[6], (MaterialCardView) bindings[2]);
        MaterialCardView deliveryPriceCard = (MaterialCardView) bindings[8];
        ((ConstraintLayout) primaryText).setTag(null);
        ((MaterialCardView) secondaryText).setTag(null);
        ((MaterialCardView) tertiaryText).setTag(null);
        ((MaterialCardView) imageView).setTag(null);
        deliveryTitle = (TextView) bindings[1];
        deliveryTitle.setTag(null);
        estimateText = (TextView) bindings[3];
        estimateText.setTag(null);
        deliveryDaysText = (TextView) bindings[5];
        deliveryDaysText.setTag(null);
        priceText = (TextView) bindings[7];
        priceText.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up later from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        Integer deliveryDays = 0;
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Every mask in this method contains 0x10, the bit invalidateAll sets, so flags = 0x10
        // runs every block. The estimate string is formatted with a single null argument.
        String estimate = (flags & 0x12L) != 0L
                ? estimateText.getResources().getString(R.string.cart_estimate_shipping, new Object[]{null})
                : null;
        long daysFlags = flags & 0x18L;
        int hasDays;
        if (daysFlags != 0L) {
            hasDays = 1;
            if (daysFlags != 0L) {
                flags |= 0x40L;
            }
        } else {
            hasDays = 0;
        }
        long daysChanged = 0x18L & flags;
        String quantityString;
        if (daysChanged != 0L) {
            if (hasDays == 0) {
                throw null;
            }
            // The plural quantity and the format argument are both 0, so the text is always the
            // zero-days form.
            deliveryDaysText.getResources().getQuantityString(R.plurals.cart_delivery_estimate_delivery_days, 0,
                    deliveryDays);
            quantityString = deliveryDaysText.getResources()
                    .getQuantityString(R.plurals.cart_delivery_estimate_delivery_days, 0, deliveryDays);
        } else {
            quantityString = null;
        }
        if (daysChanged != 0L) {
            ViewBindingAdapter.setVisible((MaterialCardView) secondaryText, false);
            TextBindingAdapters.setTextOrHide(deliveryDaysText, quantityString);
        }
        if ((0x11L & flags) != 0L) {
            ViewBindingAdapter.setVisible((MaterialCardView) tertiaryText, false);
            TextBindingAdapters.setTextOrHide(priceText, null);
        }
        if ((0x12L & flags) != 0L) {
            ViewBindingAdapter.setVisible((MaterialCardView) imageView, false);
            TextBindingAdapters.setTextOrHide(estimateText, estimate);
        }
        if ((flags & 0x14L) != 0L) {
            TextBindingAdapters.setTextOrHide(deliveryTitle, null);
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
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so no variable can be set on this binding.
    return false;
  }
}
