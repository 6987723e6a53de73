/*
 * Binds a titled page section to a PageContainer: the container supplies the background color, the
 * title text size and an image URL, and title supplies the text. Each setter stores its value,
 * sets one dirty bit, announces the property and requests a rebind. executeBindings copies and
 * clears the bits under the lock and applies only the parts they mark. It falls back to 12 and
 * main_white when the container leaves those values null.
 */
package app.databinding;

import app.util.TextBindingAdapterKt;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.google.android.material.button.MaterialButton;

import app.util.FocusUtils;
import app.util.TextBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import pl.com.renneno.ecommerce.R;

public final class PageListBindingImpl extends PageListBinding {
    /**
     * Pairs two layout ids with the binding slot indexes 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.page_container_stylization_see_products_buttons, 3);
        sViewsWithIds.put(R.id.page_container_stylization_carousel, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.title;
        PageContainer pageContainer = this.pageContainer;
        // Flag 1: title, flag 2: page container, flag 4: full rebind
        long containerDirty = dirtyFlags & 6L;
        String url = null;
        Integer titleFontSize = null;
        Integer backgroundColor;
        int backgroundColorMissing;
        int titleFontSizeMissing;
        // Container-derived values are read only on bit 2 or 4, so a change to the title alone
        // leaves them untouched.
        if (containerDirty != 0L) {
            MultiResImage containerImage;
            if (pageContainer != null) {
                containerImage = pageContainer.getImage();
                titleFontSize = pageContainer.getTitleFontSize();
                backgroundColor = pageContainer.getBackgroundColor();
            } else {
                backgroundColor = null;
                containerImage = null;
                titleFontSize = null;
            }
            if (containerImage != null) {
                url = containerImage.getUrl();
            }
            backgroundColorMissing = 1;
            if (titleFontSize == null) {
                titleFontSizeMissing = 1;
            } else {
                titleFontSizeMissing = 0;
            }
            if (backgroundColor != null) {
                backgroundColorMissing = 0;
            }
            if (containerDirty != 0L) {
                // Bit 16 marks a null font size and bit 8 a present one; bits 64 and 32 do the
                // same for the background color.
                dirtyFlags |= titleFontSizeMissing != 0 ? 16L : 8L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= backgroundColorMissing != 0 ? 64L : 32L;
            }
        } else {
            backgroundColor = null;
            url = null;
            backgroundColorMissing = 0;
            titleFontSizeMissing = 0;
        }
        long bindDirty = 6L & dirtyFlags;
        int textSize;
        int color;
        if (bindDirty != 0L) {
            // For example, a null pageContainer leaves both values null, so the title size is 12
            // and the background takes main_white from resources. intValue is reached only when
            // the value is non-null.
            textSize = titleFontSizeMissing != 0 ? 12 : titleFontSize.intValue();
            color = backgroundColorMissing != 0
                    ? ViewDataBinding.getColorFromResource(container, R.color.main_white)
                    : backgroundColor.intValue();
        } else {
            color = 0;
            textSize = 0;
        }
        if (bindDirty != 0L) {
            // Background, image and text size are reapplied together whenever the container
            // changes or a full rebind runs.
            container.setBackground(new ColorDrawable(color));
            FocusUtils.loadImage(this.image, url, false);
            TextBindingAdapterKt.setTextSizeSp(this.text, textSize);
        }
        if ((dirtyFlags & 5L) != 0L) {
            // Runs on a title change or a full rebind, separately from the container-driven
            // updates.
            TextBindingAdapters.setText(this.text, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit 4.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setPageContainer(final PageContainer pageContainer) {
        // The field is written before the bit is set, so the rebind requested below reads the new
        // container.
        this.pageContainer = pageContainer;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void setTitle(final String title) {
        // Same steps as setPageContainer, but using bit 1.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(65);
        this.requestRebind();
    }

    public PageListBindingImpl(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView,
            ConstraintLayout container, MaterialButton button, ImageView image, TextView text) {
        super(dataBindingComponent, view, recyclerView, container, button, image, text);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
