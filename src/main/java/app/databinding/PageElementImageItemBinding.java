/*
 * Loads the image of a PageElement into a single ImageView. executeBindings snapshots and clears
 * dirtyFlags, then resolves the URL through pageElement and its image. It calls
 * FocusUtils.loadImage when bit 1 or bit 2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.PageElement;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.ViewDataBinding;
import app.util.FocusUtils;

public final class PageElementImageItemBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    public PageElement pageElement;

    /**
     * Starts with every bit set, and invalidateAll in the constructor narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public final ImageView imageView;

    static {
        DEFAULT_INDEX = 0;
    }

    public PageElementImageItemBinding(View root) {
        // With one view, mapBindings returns a one-element array, and entry 0 is cast to ImageView
        // below.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private PageElementImageItemBinding(View root, Object[] bindings) {
        super(null, root, 0);
        imageView = (ImageView) bindings[0];
        imageView.setTag(null);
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
        PageElement pageElement = this.pageElement;
        long elementChanged = flags & 3L;
        String imageUrl = null;
        // A null element or a null image leaves imageUrl null, and loadImage is still called with
        // it.
        if (elementChanged != 0L) {
            MultiResImage image;
            if (pageElement != null) {
                image = pageElement.getImage();
            } else {
                image = null;
            }
            if (image != null) {
                imageUrl = image.getUrl();
            }
        }
        if (elementChanged != 0L) {
            FocusUtils.loadImage(imageView, imageUrl, false);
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
            // 2 falls inside mask 3, so the next pass reloads the image.
            dirtyFlags = 2L;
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
