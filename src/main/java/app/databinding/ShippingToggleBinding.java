/*
 * Binds a labelled switch row with an optional subtitle: setLabel, setChecked and setSubtitle each
 * store a value, set their own dirty bit, notify a property change and request a rebind.
 * executeBindings then updates only the views whose bit is set. The constructor never calls
 * invalidateAll, so nothing is bound until a setter or invalidateAll runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.util.CheckBindings;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ShippingToggleBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final SwitchMaterial switchView;
    public final TextView label;
    public final TextView subtitleText;
    /**
     * Bits: 1 label, 2 checked, 4 subtitle, 8 full refresh; each mask in executeBindings is one
     * value bit plus 8.
     */
    public long mDirtyFlags;
    public String mLabel;
    public String mSubtitle;
    public Boolean mChecked;

    public ShippingToggleBinding(DataBindingComponent component, View view, ConstraintLayout container, TextView subtitleText, SwitchMaterial switchView, TextView label) {
        super(component, view, 0);
        this.container = container;
        this.subtitleText = subtitleText;
        this.switchView = switchView;
        this.label = label;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone hits masks 9, 10 and 12, so all three views refresh.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // The number is the property id reported to change listeners; each setter passes its own.
        notifyPropertyChanged(15);
        requestRebind();
    }

    public final void setChecked(Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    public final void setLabel(String labelText) {
        this.mLabel = labelText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String labelValue = this.mLabel;
        Boolean checked = this.mChecked;
        String subtitle = this.mSubtitle;
        long labelDirty = 9 & dirtyFlags;
        long checkedDirty = 10 & dirtyFlags;
        boolean hasSubtitle = false;
        // A null checked value unboxes to false, leaving the switch off.
        boolean isChecked = checkedDirty != 0 ? ViewDataBinding.safeUnbox(checked) : false;
        long subtitleDirty = dirtyFlags & 12;
        // The subtitle shows whenever it is non-null; an empty string keeps the view visible with
        // no text.
        if (subtitleDirty != 0 && subtitle != null) {
            hasSubtitle = true;
        }
        // Example: after setSubtitle(null) the flags are 4, so only this block runs, passing null
        // text and hiding the subtitle.
        if (subtitleDirty != 0) {
            TextBindingAdapters.setText(this.subtitleText, subtitle);
            ViewBindingAdapter.setVisible(this.subtitleText, hasSubtitle);
        }
        if (checkedDirty != 0) {
            CheckBindings.setChecked(this.switchView, isChecked);
        }
        if (labelDirty != 0) {
            TextBindingAdapters.setText(this.label, labelValue);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Values come only through the typed setters; the generic setter rejects every id.
    return false;
  }
}
