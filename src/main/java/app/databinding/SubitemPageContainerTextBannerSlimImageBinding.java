/*
 * Shows a page element's image in a slim banner, over the element's text background color, or over
 * white when it has none. executeBindings takes and clears the dirty bits under the lock and, when
 * mask 0x3 is dirty, reads the background and image URL from the element, loads the image and sets
 * the container background. Within this class only invalidateAll sets a bit in that mask, so a new
 * element value is bound on the pass after invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.PageElement;

import androidx.databinding.ViewDataBinding;
import pl.com.renneno.ecommerce.R;
import app.util.FocusUtils;

public final class SubitemPageContainerTextBannerSlimImageBinding extends ViewDataBinding {

    public static final int sUnset;
    public PageElement element;
    public final ImageView image;
    public long mDirtyFlags;
    public final ConstraintLayout container;

    static {
        sUnset = 0;
    }

    public SubitemPageContainerTextBannerSlimImageBinding(View root) {
        // Two binding slots: the container at 0 and the image at 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private SubitemPageContainerTextBannerSlimImageBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.image = (android.widget.ImageView) bindings[1];
        // Starts fully dirty before invalidateAll narrows it to 0x2.
        mDirtyFlags = -1;
        this.image.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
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
        final PageElement element = this.element;

        long elementFlags = dirtyFlags & 0x3L;
        Integer elementBackground = null;
        boolean elementImageBackgroundIsNull;
        String elementImageUrl;
        if (elementFlags != 0L) {
            MultiResImage elementImage;
            // A null element gives no image URL and the white fallback.
            if (element != null) {
                elementBackground = element.getTextBackground();
                elementImage = element.getImage();
            } else {
                elementImage = null;
                elementBackground = null;
            }
            elementImageBackgroundIsNull = elementBackground == null;
            if (elementFlags != 0L) {
                dirtyFlags |= elementImageBackgroundIsNull ? 0x8L : 0x4L;
            }
            // A missing image passes a null URL to loadImage.
            elementImageUrl = elementImage != null ? elementImage.getUrl() : null;
        } else {
            elementImageUrl = null;
            elementImageBackgroundIsNull = false;
        }
        long bindFlags = dirtyFlags & 0x3L;
        // no background color on the element falls back to white
        int elementImageBackgroundColor = bindFlags != 0L
                ? elementImageBackgroundIsNull
                        ? ViewDataBinding.getColorFromResource(this.container, R.color.main_white)
                        : elementBackground.intValue()
                : 0;
        // Example: a textBackground of 0xFF000000 paints the container opaque black, and a null
        // one gives main_white.
        if (bindFlags != 0L) {
            FocusUtils.loadImage(this.image, elementImageUrl, false);
            // A new ColorDrawable replaces the container background on each pass.
            this.container.setBackground(new ColorDrawable(elementImageBackgroundColor));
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
            // Replaces the bits with 0x2, inside the 0x3 mask, so the next pass reloads the image
            // and background.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so field changes never cause a rebind.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
