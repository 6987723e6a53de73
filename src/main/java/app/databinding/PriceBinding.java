/*
 * Binds three texts (a label, a subtitle and a spannable price) into a row inside a
 * ConstraintLayout, each through setTextIfChanged. The constructor maps four views, clears their
 * tags, tags the root with this binding and calls invalidateAll(). Its bit 0x8 lies in every check
 * of executeBindings(), so the first pass writes all three texts.
 */
package app.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.TextBindingAdapters;
import pl.com.renneno.ecommerce.R;

public final class PriceBinding extends androidx.databinding.ViewDataBinding {

    public long dirtyFlags;

    // views
    public final TextView labelView;
    public final TextView priceView;
    public final TextView subtitleView;

    public static final int DEFAULT_VALUE = 0;

    // variables
    public String subtitleText;
    public SpannableString priceText;
    public String labelText;

    public PriceBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private PriceBinding(View root, Object[] binds) {
        super(null, root, 0);
        this.priceView = (TextView) binds[3];
        this.subtitleView = (TextView) binds[1];
        // Set before the views are tagged; invalidateAll() at the end replaces it with 0x8 before
        // any rebind is requested.
        dirtyFlags = -1;

        this.priceView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) binds[0]).setTag(null);
        this.labelView = (TextView) binds[2];
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String labelText;
        String subtitleText;
        SpannableString priceText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        labelText = this.labelText;
        subtitleText = this.subtitleText;
        priceText = this.priceText;
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Mask 0xc pairs the price bit 0x4 with the full-rebind bit 0x8, and 0xa and 0x9 below
            // pair 0x2 (subtitle) and 0x1 (label) the same way. Example: a mask of 0x2 matches
            // only 0xa and refreshes just the subtitle, while 0x8 matches all three.
            TextBindingAdapters.setTextIfChanged(this.priceView, priceText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextBindingAdapters.setTextIfChanged(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextBindingAdapters.setTextIfChanged(this.labelView, labelText);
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
            // 8 is the only bit shared by all three masks 0xc, 0xa and 0x9.
            dirtyFlags = 8L;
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
