/*
 * Binds one product-variant row: a label from the variant's first attribute, plus a check icon and
 * label font that follow the selected flag. executeBindings snapshots dirtyFlags. Bit 1 gates the
 * selection work, bit 2 the label work, and bit 4, set by invalidateAll, both. Only the affected
 * views are written.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.ProductVariant;
import com.renneno.ecommerce.data.api.models.ProductVariantAttribute;

import java.util.List;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.ViewDataBinding;
import app.util.TextBindingAdapters;

public final class VariantAttributeBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    public ProductVariant variant;

    public Boolean selected;

    public final ImageView checkIcon;

    public long dirtyFlags;

    public final TextView labelView;

    static {
        DEFAULT_INDEX = 0;
    }

    public VariantAttributeBinding(View root) {
        // mapBindings returns three views: the ConstraintLayout root at 0, the label at 1 and the
        // check icon at 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private VariantAttributeBinding(View root, Object[] bindings) {
        super(null, root, 0);
        checkIcon = (ImageView) bindings[2];
        dirtyFlags = -1L;
        checkIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        labelView = (TextView) bindings[1];
        labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        ProductVariant variant = this.variant;
        long selectedChanged = flags & 5L;
        int font = 0;
        boolean isSelected;
        int checkVisibility;
        if (selectedChanged != 0L) {
            // safeUnbox turns a null selected into false, so an unset flag renders as not
            // selected.
            isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedChanged != 0L) {
                // A selected row sets 0x50, whose 0x10 bit picks inter_bold below. An unselected
                // row sets 0x28, whose 8 bit picks inter_regular. For example, selected = TRUE
                // gives bold text and a VISIBLE check, while null or FALSE gives regular text and
                // a GONE check.
                flags |= isSelected ? 80L : 40L;
            }
            checkVisibility = isSelected ? View.VISIBLE : View.GONE;
        } else {
            isSelected = false;
            checkVisibility = View.VISIBLE;
        }
        long variantChanged = 6L & flags;
        String label = null;
        if (variantChanged != 0L) {
            List attributes;
            if (variant != null) {
                attributes = variant.getAttributes();
            } else {
                attributes = null;
            }
            ProductVariantAttribute attribute;
            if (attributes != null) {
                // Only the first attribute is used. A null variant or attribute list leaves the
                // label null, and that null is still passed to setText.
                attribute = (ProductVariantAttribute) ViewDataBinding.getFromList(attributes, 0);
            } else {
                attribute = null;
            }
            if (attribute != null) {
                label = attribute.getLabel();
            }
        }
        int boldFont = (0x10L & flags) != 0L ? R.font.inter_bold : 0;
        int regularFont = (8L & flags) != 0L ? R.font.inter_regular : 0;
        long selectionFlags = flags & 5L;
        if (selectionFlags != 0L) {
            font = isSelected ? boldFont : regularFont;
        }
        // Icon and font change only on a selection or full pass, and the label text only on a
        // variant or full pass, so toggling selection keeps the current text.
        if (selectionFlags != 0L) {
            checkIcon.setVisibility(checkVisibility);
            TextBindingAdapters.setFont(labelView, font);
        }
        if (variantChanged != 0L) {
            TextBindingAdapters.setText(labelView, label);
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
            // 4 lies in both masks 5 and 6, so the next pass redoes the icon, the font and the
            // label.
            dirtyFlags = 4L;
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
