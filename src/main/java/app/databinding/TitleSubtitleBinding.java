/*
 * Shows a styled title and a plain subtitle in two text views, hiding the title when it is null.
 * Bit 0x1 stands for the subtitle, 0x2 for the title and 0x4 for a full refresh. executeBindings
 * masks the snapshot with 0x5 and 0x6, so each view is rewritten only when its own bit or the
 * full-refresh bit is set.
 */
package app.databinding;

import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.ViewDataBinding;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

/**
 * The data binding proxy class.
 */
public final class TitleSubtitleBinding extends ViewDataBinding {

    public static final int ID_NONE = 0;
    public String subtitle;
    public SpannedString title;
    public final TextView titleView;
    public final TextView subtitleView;
    public long dirtyFlags;

    public TitleSubtitleBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private TitleSubtitleBinding(View root, Object[] bindings) {
        super(null, root, 0);
        // Slot 2 holds the title and slot 1 the subtitle.
        this.titleView = (TextView) bindings[2];
        this.subtitleView = (TextView) bindings[1];
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // 0x4 falls inside both masks, so one call refreshes both the title and the subtitle.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String subtitle = this.subtitle;
        SpannedString title = this.title;
        long subtitleFlags = dirtyFlags & 0x5L;
        long titleFlags = dirtyFlags & 0x6L;

        // For example, with flags 0x4 and a null title, titleFlags is 0x4 and hasTitle is false,
        // so the title view gets null text and is then hidden. A subtitle-only change (0x1) leaves
        // the title view untouched.
        boolean hasTitle = titleFlags != 0L && title != null;

        if (titleFlags != 0L) {
            TextBindingAdapters.setText(this.titleView, title);
            ViewBindingAdapter.setVisible(this.titleView, hasTitle);
        }
        if (subtitleFlags != 0L) {
            TextBindingAdapters.bindText(this.subtitleView, subtitle);
        }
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
