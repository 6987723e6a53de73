/*
 * Binds an announcement model to a layout holding an optional icon and a text view. The
 * constructor maps the three views, registers itself on the root and calls invalidateAll, which
 * sets dirty bit 0x2 and requests a rebind. executeBindings later takes and clears dirtyFlags
 * under the lock. If bit 0x1 or 0x2 was set, it pushes the image URL, the icon visibility and the
 * description into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.Announcement;
import com.renneno.ecommerce.data.api.models.ImageUrl;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.ViewDataBinding;
import app.util.FocusUtils;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

/**
 * The data binding proxy class.
 */
public final class AnnouncementBinding extends ViewDataBinding {

    public static final int ID_NONE = 0;
    /**
     * Read only when executeBindings runs; assigning it does not set a dirty bit or request a
     * rebind by itself.
     */
    public Announcement announcement;
    public final ImageView image;
    public long dirtyFlags;
    public final TextView text;

    public AnnouncementBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private AnnouncementBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.image = (ImageView) bindings[1];
        this.dirtyFlags = -1L;
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.text = (TextView) bindings[2];
        this.text.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // Copying and resetting in one locked step means bits set by another thread while the
            // views are being updated survive for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Announcement announcement = this.announcement;
        String announcementImageUrl = null;
        String announcementText;
        boolean showIcon;
        long announcementFlags = dirtyFlags & 0x3L;

        if (announcementFlags != 0L) {
            ImageUrl announcementImage;
            if (announcement != null) {
                announcementImage = announcement.getImage();
                announcementText = announcement.getDescription();
            } else {
                announcementImage = null;
                announcementText = null;
            }

            if (announcementImage != null) {
                announcementImageUrl = announcementImage.getUrl();
            }

            // The icon is shown only when the announcement, its image and the image's URL are all
            // non-null. For example, an announcement whose getImage() returns null hides the icon,
            // and loadImage is still called with a null URL.
            showIcon = announcementImageUrl != null;
        } else {
            announcementText = null;
            showIcon = false;
        }
        if (announcementFlags != 0L) {
            ViewBindingAdapter.setVisible(this.image, showIcon);
            FocusUtils.loadImage(this.image, announcementImageUrl, false);
            TextBindingAdapters.setText(this.text, announcementText);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
