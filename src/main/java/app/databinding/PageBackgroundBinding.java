/*
 * Paints a single view with a page container's background colour. The view is passed in rather
 * than mapped, and dirtyFlags starts at 0, so nothing is pending until invalidateAll sets bit 0x2
 * and requests a rebind. executeBindings then takes and clears the flags and applies the colour.
 * When the container or its colour is null, it falls back to the platform white.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.renneno.ecommerce.data.api.models.PageContainer;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The data binding proxy class.
 */
public final class PageBackgroundBinding extends ViewDataBinding {

    public static final int ID_NONE = 0;
    /**
     * Read only inside executeBindings; assigning it marks nothing as dirty.
     */
    public PageContainer pageContainer;
    public long dirtyFlags;
    public final View backgroundView;

    public PageBackgroundBinding(DataBindingComponent bindingComponent, View root, View backgroundView) {
        super(bindingComponent, root, 0);
        this.backgroundView = backgroundView;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return !(this.dirtyFlags == ID_NONE);
        }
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
        PageContainer pageContainer = this.pageContainer;
        long pageContainerFlags = dirtyFlags & 0x3L;
        int pageContainerBackgroundColorIntInt = 0;
        Integer pageContainerBackgroundColor = null;
        boolean backgroundColorMissing;
        if (pageContainerFlags != 0L) {
            if (pageContainer != null) {
                pageContainerBackgroundColor = pageContainer.getBackgroundColor();
            }
            backgroundColorMissing = pageContainerBackgroundColor == null;
            if (pageContainerFlags != 0L) {
                // Records which branch was taken: 0x8 for a missing colour, 0x4 for a present one.
                // The colour choice below tests backgroundColorMissing directly.
                dirtyFlags |= backgroundColorMissing ? 0x8L : 0x4L;
            }
        } else {
            backgroundColorMissing = false;
        }

        long pageContainerBackgroundColorIntFlags = dirtyFlags & 0x3L;
        // Same condition as the block above, so pageContainerBackgroundColor is non-null whenever
        // backgroundColorMissing is false, and intValue gets a value.
        if (pageContainerBackgroundColorIntFlags != 0L) {
            // falls back to white when the container has no background colour
            pageContainerBackgroundColorIntInt = backgroundColorMissing
                    ? ViewDataBinding.getColorFromResource(backgroundView, android.R.color.white)
                    : pageContainerBackgroundColor.intValue();
        }
        if (pageContainerBackgroundColorIntFlags != 0L) {
            // For example, a container colour of 0xFF336699 becomes a ColorDrawable of that
            // colour, and a null container gives white.
            this.backgroundView.setBackground(new ColorDrawable(pageContainerBackgroundColorIntInt));
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
