/*
 * Binds a TaxonomyContainer to an icon and a title. The icon's image url is loaded into the image
 * view, the header becomes the title text, and the title color falls back to main_black when the
 * model has none. invalidateAll sets bit 0x2, and executeBindings applies all three bindings
 * whenever bit 0x1 or 0x2 is set. Bits 0x4 and 0x8 live only in the local copy and record whether
 * a text color was present.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.TaxonomyContainer;

import androidx.databinding.ViewDataBinding;

import app.util.FocusUtils;
import app.util.TextBindingAdapters;

import pl.com.renneno.ecommerce.R;

public final class TaxonomyImageTitleBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    /**
     * Public field that executeBindings reads once per pass; it is not observed, so a new value
     * shows up only on the next rebind.
     */
    public TaxonomyContainer taxonomy;

    public final ImageView iconView;

    public final TextView mboundView2;

    public long mDirtyFlags;

    static {
        DEFAULT_FLAGS = 0;
    }

    public TaxonomyImageTitleBinding(final View root) {
        // Three slots with no id table: 0 is the root layout, 1 the icon and 2 the title.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private TaxonomyImageTitleBinding(final View root, final Object[] bindings) {
        super(null, root, 0);
        final ImageView icon = (ImageView) bindings[1];
        final TextView title = (TextView) bindings[2];

        iconView = icon;
        mboundView2 = title;
        // All bits set so the first pass binds everything before invalidateAll narrows it to bit
        // 2.
        mDirtyFlags = -1;
        iconView.setTag(null);
        mboundView2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        final TaxonomyContainer taxonomyObj = taxonomy;

        // Mask 0b11 is bit 0x1 or a full rebind (0x2); every binding below depends on it.
        final long taxonomyDirty = dirtyFlags & 0b11;

        java.lang.String multiResImageUrl = null;
        java.lang.Integer taxonomyGetTextColor = null;
        boolean textColorNull;
        java.lang.String taxonomyGetHeader;

        if (taxonomyDirty != 0) {
            MultiResImage multiResImage;

            // A null model leaves the url, header and color null, so the image is loaded with a
            // null url, the title is set from null and the color falls back to black.
            if (taxonomyObj != null) {
                // read taxonomy.icon
                multiResImage = taxonomyObj.getIcon();
                // read taxonomy.textColor
                taxonomyGetTextColor = taxonomyObj.getTextColor();
                // read taxonomy.header
                taxonomyGetHeader = taxonomyObj.getHeader();
            } else {
                taxonomyGetHeader = null;
                multiResImage = null;
                taxonomyGetTextColor = null;
            }

            // With no icon the url stays null.
            if (multiResImage != null) {
                // read taxonomy.icon.url
                multiResImageUrl = multiResImage.getUrl();
            }

            textColorNull = taxonomyGetTextColor == null;

            if (taxonomyDirty != 0) {
                // 0x8 records a missing color and 0x4 a present one; these bits stay in the local
                // copy.
                dirtyFlags |= textColorNull ? 0b1000 : 0b100;
            }
        } else {
            textColorNull = false;
            multiResImageUrl = null;
            taxonomyGetHeader = null;
        }

        final long bindingsDirty = dirtyFlags & 0b11;

        // For example, a null textColor gives main_black, resolved through the title view, while a
        // stored color int is used as it is.
        final int taxonomyGetTextColorDataBindingUtilResolveColorRMainBlackTaxonomyGetTextColor =
                bindingsDirty != 0
                        ? textColorNull
                                ? ViewDataBinding.getColorFromResource(mboundView2, R.color.main_black)
                                : taxonomyGetTextColor.intValue()
                        : 0;

        if (bindingsDirty != 0) {
            FocusUtils.loadImage(iconView, multiResImageUrl, false);

            TextBindingAdapters.setText(mboundView2, taxonomyGetHeader);

            mboundView2.setTextColor(taxonomyGetTextColorDataBindingUtilResolveColorRMainBlackTaxonomyGetTextColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which lies in mask 0b11, so all bindings are
            // applied again.
            mDirtyFlags = 0b10;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so this returns false for every input.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so the taxonomy field has to be assigned directly.
    return false;
  }
}
