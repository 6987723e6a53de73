/*
 * Binds a title string and an image URL into a layout with an ImageView and a TextView under a
 * ConstraintLayout root. The constructor maps the three views, registers itself under the
 * dataBinding tag and calls invalidateAll, and the pass that follows loads the image and sets the
 * text. There are no setters and setVariable accepts nothing, so values written to mTitleText or
 * mImageUrl reach the views on a later invalidateAll, since nothing in this class sets bits 0x1 or
 * 0x2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.com.renneno.ecommerce.R;

import app.util.FocusUtils;
import app.util.TextBindingAdapters;

public final class ImageTitleBinding extends ViewDataBinding {

    public static final int sViewsWithIds;
    static {
        sViewsWithIds = 0;
    }
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView2;
    public String mTitleText;
    public String mImageUrl;

    public ImageTitleBinding(View root) {
        super(null, root, 0);
        final Object[] bindings = mapBindings(null, root, 3, null, null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // This keyed tag is separate from the plain tags cleared above, so the view can be traced
        // back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change marked during the bind
        // schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        String titleText = mTitleText;
        String imageUrl = mImageUrl;
        if ((dirtyFlags & 0x6L) != 0L) {
            FocusUtils.loadImage(mboundView1, imageUrl, false);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            TextBindingAdapters.setText(mboundView2, titleText);
        }
    }
    // dirty flag: 0x1 title text, 0x2 image url, 0x4 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
