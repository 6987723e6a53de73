/*
 * Shows one PageElement in a single root ImageView. setPageElement stores the element and sets bit
 * 0x1, and invalidateAll sets 0x2. On either bit, executeBindings writes the element's id as the
 * view's plain tag and loads its image URL. Unlike the property setters of the other bindings, it
 * sends no property-change notification.
 */
package app.databinding;

import android.view.View;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.PageElement;

import androidx.databinding.ViewDataBinding;

import pl.com.renneno.ecommerce.R;

import app.util.FocusUtils;

public final class PageElementImageBinding extends ViewDataBinding {

    public static final int sViewsWithIds;
    static {
        sViewsWithIds = 0;
    }
    public final android.widget.ImageView mboundView0;
    public PageElement mPageElement;

    public PageElementImageBinding(View root) {
        super(null, root, 0);
        final Object[] bindings = mapBindings(null, root, 1, null, null);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        // This keyed tag holds the binding. The plain tag later used for the element id sits in a
        // separate slot, so the two never overwrite each other.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The element is not observed: changes inside the PageElement show only after setPageElement
     * or invalidateAll is called again.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public final void setPageElement(PageElement pageElement) {
        this.mPageElement = pageElement;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        int pageElementId = 0;
        PageElement pageElement = mPageElement;
        String pageElementImageUrl = null;
        MultiResImage pageElementImage = null;

        // A null element leaves id 0 and a null URL, and an element without an image leaves the
        // URL null. For example, id 42 with an image gives tag 42 and that image's URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (pageElement != null) {
                    pageElementId = pageElement.getId();
                    pageElementImage = pageElement.getImage();
                }


                if (pageElementImage != null) {
                    pageElementImageUrl = pageElementImage.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTag(Integer.valueOf(pageElementId));
            FocusUtils.loadImage(this.mboundView0, pageElementImageUrl, false);
        }
    }
    // dirty flag: 0x1 page element, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
