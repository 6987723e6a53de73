/*
 * Renders one product colour as a tinted swatch view, plus a border view that appears only for
 * white. invalidateAll marks bit 0x2 and requests a rebind. When bit 0x1 or 0x2 is set,
 * executeBindings tints the swatch with the colour's swatch value, sets the colour's label as the
 * swatch's content description and toggles the border.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;

import com.renneno.ecommerce.data.api.models.ProductColor;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.ViewDataBinding;
import app.util.ViewBindingAdapter;

public final class ColorSwatchBinding extends ViewDataBinding {

    public ProductColor productColor;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2 before
     * any pass runs.
     */
    public long dirtyFlags = -1L;
    public final View color;
    public final View border;

    public ColorSwatchBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private ColorSwatchBinding(View root, Object[] bindings) {
        super(null, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.color = (View) bindings[1];
        this.color.setTag(null);
        this.border = (View) bindings[2];
        this.border.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductColor productColor = this.productColor;
        long colorFlags = dirtyFlags & 0x3L;
        boolean productColorIsWhite = false;
        Integer colorColorInt = null;
        String colorName;
        if (colorFlags != 0L) {
            if (productColor != null) {
                colorName = productColor.getLabel();
                colorColorInt = productColor.getSwatchValue();
            } else {
                colorName = null;
            }
            // safeUnbox turns a null swatch value into 0. -1 is the ARGB int 0xFFFFFFFF, opaque
            // white, and it is the only value that makes the border visible.
            if (ViewDataBinding.safeUnbox(colorColorInt) == -1) {
                productColorIsWhite = true;
            }
        } else {
            colorName = null;
        }
        if (colorFlags != 0L) {
            int sdkInt = ViewDataBinding.getBuildSdkInt();
            // Background tint lists exist only from API 21, so older devices skip the tint. For
            // example, a null productColor gives a tint of 0, which is fully transparent, and
            // hides the border.
            if (sdkInt >= 21) {
                this.color.setBackgroundTintList(ColorStateList.valueOf(ViewDataBinding.safeUnbox(colorColorInt)));
            }
            if (sdkInt >= 4) {
                this.color.setContentDescription(colorName);
            }
            ViewBindingAdapter.setVisible(this.border, productColorIsWhite);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
