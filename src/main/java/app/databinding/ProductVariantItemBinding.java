/*
 * Binds one selectable product variant row: the first attribute's label, a checkmark for the
 * selected state, an almost-sold-out label, and an icon and title shown when the variant has no
 * product. executeBindings takes and clears the dirty bits under the lock, then handles the
 * variant (0x2) and the selection (0x1) separately, with 0x4 from invalidateAll covering both.
 * Derived bits added during the pass choose the value text style and whether the label may appear.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renneno.ecommerce.data.api.models.Product;
import com.renneno.ecommerce.data.api.models.ProductVariant;
import com.renneno.ecommerce.data.api.models.ProductVariantAttribute;

import java.util.List;

import androidx.databinding.ViewDataBinding;
import pl.com.renneno.ecommerce.R;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

public final class ProductVariantItemBinding extends ViewDataBinding {

    public static final int sUnset;
    public ProductVariant variant;
    public Boolean selected;
    public final ImageView icon;
    public final TextView title;
    public final ImageView checkmark;
    // dirty bits: 0x1 selected, 0x2 variant, 0x4 invalidate all
    public long mDirtyFlags;
    public final TextView valueText;
    public final TextView labelText;

    static {
        sUnset = 0;
    }

    public ProductVariantItemBinding(View root) {
        // Six binding slots with no separate id map; every view comes from its slot index.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, null));
    }

    private ProductVariantItemBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.icon = (android.widget.ImageView) bindings[4];
        this.title = (android.widget.TextView) bindings[3];
        this.checkmark = (android.widget.ImageView) bindings[5];
        // Starts fully dirty; invalidateAll at the end of the constructor narrows it to 0x4 and
        // schedules the first pass.
        mDirtyFlags = -1;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.valueText = (android.widget.TextView) bindings[1];
        this.valueText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.checkmark.setTag(null);
        // Stores the binding on the root under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final Boolean selected = this.selected;
        final ProductVariant variant = this.variant;

        boolean labelVisible = false;
        // Mask 0x5 (selected or all): the checkmark shows only when selected unboxes to true, and
        // ViewDataBinding.safeUnbox turns null into false.
        boolean checkmarkVisible = (dirtyFlags & 0x5L) != 0L ? ViewDataBinding.safeUnbox(selected) : false;
        long variantFlags = dirtyFlags & 0x6L;
        boolean productPresent = true;
        Product variantProduct = null;
        boolean almostSoldOut;
        int valueTextColor;
        String attributeValue;
        boolean productMissing;
        if (variantFlags != 0L) {
            Boolean variantAlmostSoldOut;
            List attributes;
            if (variant != null) {
                variantAlmostSoldOut = variant.getAlmostSoldOut();
                variantProduct = variant.getProduct();
                attributes = variant.getAttributes();
            } else {
                variantAlmostSoldOut = null;
                variantProduct = null;
                attributes = null;
            }
            almostSoldOut = ViewDataBinding.safeUnbox(variantAlmostSoldOut);
            productMissing = variantProduct == null;
            if (variantFlags != 0L) {
                // 0x10 marks almost sold out and later gates the label; 0x8 is its opposite.
                if (almostSoldOut) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                // A missing product sets bits including 0x100 (plain Paragraph2 style); a present
                // product sets bits including 0x80 (Paragraph2SemiBold).
                dirtyFlags |= productMissing ? 320L : 160L;
            }
            ProductVariantAttribute firstAttribute;
            if (attributes != null) {
                firstAttribute = (ProductVariantAttribute) ViewDataBinding.getFromList(attributes, 0);
            } else {
                firstAttribute = null;
            }
            // The value text uses badge_color_text when the variant has no product and main_black
            // otherwise.
            valueTextColor = productMissing
                    ? ViewDataBinding.getColorFromResource(this.valueText, R.color.badge_color_text)
                    : ViewDataBinding.getColorFromResource(this.valueText, R.color.main_black);
            // Only the first attribute's label is shown; with no attributes the text is null.
            attributeValue = firstAttribute != null ? firstAttribute.getLabel() : null;
        } else {
            almostSoldOut = false;
            productMissing = false;
            valueTextColor = 0;
            attributeValue = null;
        }
        int textAppearance = (dirtyFlags & 0x80L) != 0L ? R.style.Paragraph2SemiBold : 0;
        int missingProductAppearance = (dirtyFlags & 0x100L) != 0L ? R.style.Paragraph2 : 0;
        // productPresent stays true only when the variant is almost sold out and has a product.
        if ((dirtyFlags & 0x10L) == 0L || variantProduct == null) {
            productPresent = false;
        }
        long bindFlags = dirtyFlags & 0x6L;
        if (bindFlags != 0L) {
            // the label needs both the almost-sold-out flag and a product
            if (almostSoldOut) {
                // Example: almost sold out with a product shows the label; almost sold out without
                // one hides it and shows the icon and title instead.
                labelVisible = productPresent;
            }
            if (productMissing) {
                // Swaps in the plain style for a variant without a product; otherwise the SemiBold
                // style chosen through 0x80 stays.
                textAppearance = missingProductAppearance;
            }
        } else {
            textAppearance = 0;
        }
        if (bindFlags != 0L) {
            TextBindingAdapters.setText(this.valueText, attributeValue);
            this.valueText.setTextColor(valueTextColor);
            ViewBindingAdapter.setVisible(this.labelText, labelVisible);
            ViewBindingAdapter.setVisible(this.icon, productMissing);
            ViewBindingAdapter.setVisible(this.title, productMissing);
            // TextView.setTextAppearance(int) needs API 23, so older devices keep the layout's
            // style.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.valueText.setTextAppearance(textAppearance);
            }
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            ViewBindingAdapter.setVisible(this.checkmark, checkmarkVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both 0x5 and 0x6, so one pass rebinds the checkmark and every variant
            // view.
            mDirtyFlags = 0x4L;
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
