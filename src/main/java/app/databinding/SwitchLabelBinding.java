/*
 * Binds one nullable Boolean, mChecked, to a switch and its label. When bit 0x1 or the refresh bit
 * 0x2 from invalidateAll is set, executeBindings sets the switch's checked state and picks the
 * label font from the same unboxed value. No setter for mChecked is declared here, so in this
 * class only invalidateAll raises a flag that applies it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.util.TextBindingAdapters;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SwitchLabelBinding extends ViewDataBinding {
  public static final int NO_ID;

  public Boolean mChecked;

  /**
   * Zero until invalidateAll runs; the constructor does not call it.
   */
  public long dirtyFlags;

  public final ConstraintLayout rootLayout;

  public final SwitchMaterial switchView;

  public final TextView labelView;

  static {
    NO_ID = 0;
  }

  public SwitchLabelBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, SwitchMaterial switchView,
      TextView labelView) {
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.switchView = switchView;
    this.labelView = labelView;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copy and reset happen in one locked step, so flags raised while binding survive to the next
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean checked = mChecked;
    int checkedLabelViewAndroidAttrFont = 0;
    boolean checked_ = false;
    if ((dirtyFlags & 0x3L) != 0) {
        // A null mChecked is passed through ViewDataBinding.safeUnbox and yields checked_; with false, the regular
        // font is used.
        checked_ = ViewDataBinding.safeUnbox(checked);
        // Bits 0x8 (checked) and 0x4 (unchecked) are written only to the local copy, never back to
        // the field.
        if((dirtyFlags & 0x3L) != 0) {
            if(checked_) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // bold label while checked, regular otherwise
        checkedLabelViewAndroidAttrFont = checked_ ? R.font.inter_bold : R.font.inter_regular;
    }
    // Switch state and font come from one snapshot, so they match after each pass. For example,
    // mChecked TRUE on a full refresh (2 & 0x3 = 2) checks the switch and selects inter_bold.
    if ((dirtyFlags & 0x3L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.switchView, checked_);
        TextBindingAdapters.setFont(this.labelView, checkedLabelViewAndroidAttrFont);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
