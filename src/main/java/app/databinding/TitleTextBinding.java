/*
 * Binds one string to a TextView inside a LinearLayout root. The constructor maps two views,
 * clears their tags, tags the root with this binding and calls invalidateAll(). Its bit 0x2 and
 * the title bit 0x1 both fall in mask 0x3, so the first pass and any title change write the text
 * through setTextIfChanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TextBindingAdapters;
import pl.com.renneno.ecommerce.R;

public final class TitleTextBinding extends androidx.databinding.ViewDataBinding {

    public long dirtyFlags;

    // views
    public final TextView titleView;

    public static final int DEFAULT_VALUE = 0;

    // variables
    public String titleText;

    public TitleTextBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private TitleTextBinding(View root, Object[] binds) {
        super(null, root, 0);
        this.titleView = (TextView) binds[1];
        // Overwritten with 0x2 by the invalidateAll() that ends the constructor, before any rebind
        // is requested.
        dirtyFlags = -1;

        ((LinearLayout) binds[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String titleText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        titleText = this.titleText;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // titleText goes to setTextIfChanged as read, null included.
            TextBindingAdapters.setTextIfChanged(this.titleView, titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replacing the mask instead of OR-ing is enough, because 0x2 alone passes the only
            // check in executeBindings().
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
