/*
 * Binds an expandable text row made of a title, a switch, a description clipped to one line or
 * shown in full, and a read-more link with its own click listener. Each setter stores its value,
 * sets its bit in dirtyFlags (1 click listener, 2 expanded, 4 title, 8 switch, 16 description),
 * notifies the property and requests a rebind. invalidateAll sets 32, which every mask in
 * executeBindings includes. executeBindings then touches only the views whose masks match.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.listener2.ClickListener;
import pl.com.renneno.ecommerce.R;

import app.util.CheckBindings;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

public final class ExpandableTextBinding extends ViewDataBinding {

    public Boolean switchChecked;

    public Boolean expanded;

    public View.OnClickListener clickListener;

    public long dirtyFlags;

    public String title;

    public String description;

    public final TextView readMoreView;

    public final ConstraintLayout container;

    public final TextView descriptionView;

    public final SwitchMaterial switchView;

    public final TextView titleView;

    public ExpandableTextBinding(DataBindingComponent component, View view, TextView readMoreView, ConstraintLayout container, TextView descriptionView, SwitchMaterial switchView, TextView titleView) {
        super(component, view, 0);
        this.readMoreView = readMoreView;
        this.container = container;
        this.descriptionView = descriptionView;
        this.switchView = switchView;
        this.titleView = titleView;
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are read and cleared under the lock, so a setter that runs during binding
        // leaves its bit set for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener onClickListener = this.clickListener;
        Boolean bool = this.expanded;
        String str = this.title;
        Boolean bool2 = this.switchChecked;
        String str2 = this.description;

        // Mask 34 is expanded (2) or full refresh (32); it drives both the link text and the
        // description's line limit.
        long j3 = j & 34;
        boolean descriptionVisible = false;
        String readMoreText;
        int maxLines;
        if (j3 != 0L) {
            boolean isExpanded = ViewDataBinding.safeUnbox(bool);
            if (j3 != 0) {
                if (isExpanded) {
                    j |= 640L;
                } else {
                    j |= 320L;
                }
            }
            // Expanded shows the see-less text with no line limit; collapsed shows see-more with a
            // single line. A null expanded unboxes to false, so the row starts collapsed.
            readMoreText = this.readMoreView.getResources()
                    .getString(isExpanded ? R.string.cookies_settings_see_less : R.string.cookies_settings_see_more);
            if (isExpanded) {
                maxLines = Integer.MAX_VALUE;
            } else {
                maxLines = 1;
            }
        } else {
            readMoreText = null;
            maxLines = 0;
        }

        long j4 = j & 36;
        long j5 = j & 40;
        boolean checked;
        if (j5 != 0) {
            // A null switchChecked unboxes to false, leaving the switch off.
            checked = ViewDataBinding.safeUnbox(bool2);
        } else {
            checked = false;
        }

        long j6 = j & 48;
        if (j6 != 0) {
            // The description view is hidden only when the description is null.
            descriptionVisible = str2 != null;
        }

        // Mask 33 is the click listener (1) or a full refresh; the listener goes on the read-more
        // text, not on the whole row.
        if ((j & 33) != 0) {
            this.readMoreView.setOnClickListener(onClickListener);
        }
        if ((j & 34) != 0) {
            TextBindingAdapters.setText(this.readMoreView, readMoreText);
            this.descriptionView.setMaxLines(maxLines);
        }
        if (j6 != 0) {
            TextBindingAdapters.setText(this.descriptionView, str2);
            ViewBindingAdapter.setVisible(this.descriptionView, descriptionVisible);
        }
        if (j5 != 0) {
            CheckBindings.setChecked(this.switchView, checked);
        }
        if (j4 != 0) {
            // Mask 36 is title (4) or full refresh.
            TextBindingAdapters.setText(this.titleView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 32 alone triggers every group, because each mask includes it.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so values change only through the setters.
        return false;
    }

    public final void setDescription(String str) {
        this.description = str;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    public final void setSwitchChecked(Boolean bool) {
        this.switchChecked = bool;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    public final void setExpanded(Boolean bool) {
        this.expanded = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    /**
     * The ClickListener argument is stored in a View.OnClickListener field and attached to the
     * read-more text on the next pass.
     */
    public final void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted here; values arrive only through the typed setters.
    return false;
  }
}
