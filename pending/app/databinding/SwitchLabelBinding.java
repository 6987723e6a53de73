package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import pl.com.renneno.ecommerce.R;

import app.util.z0_2;

import app.util.TextBindingAdapter;

import aa.d_2;
import aa.m_2;

/**
 * Binds a nullable Boolean to a switch and the label font; bit 0x1 is kept for the checked value
 * and bit 0x2 marks a full rebind.
 */
public final class SwitchLabelBinding extends m_2 {
  public static final int NO_ID;

  public Boolean mChecked;

  public long dirtyFlags;

  public final ConstraintLayout rootLayout;

  public final SwitchMaterial switchView;

  public final TextView labelView;

  static {
    NO_ID = 0;
  }

  public SwitchLabelBinding(d_2 bindingComponent, View root,
      ConstraintLayout rootLayout, SwitchMaterial switchView,
      TextView labelView) {
    super(0, root, bindingComponent);
    this.rootLayout = rootLayout;
    this.switchView = switchView;
    this.labelView = labelView;
  }

  @Override
  public final boolean j() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void l() {
    synchronized (this) {
      // Bit 0x2 requests a full rebind, so the next d() passes the 0x3 mask and writes both views.
      dirtyFlags = 2L;
    }
    q();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void d() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock so changes made while views are written are
      // kept for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean checked = mChecked;
    int checkedLabelViewAndroidAttrFont = 0;
    boolean checked_ = false;
    if ((dirtyFlags & 0x3L) != 0) {
        // A null mChecked is passed through m_2.s and yields checked_; with false, the regular
        // font is used.
        checked_ = m_2.s(checked);
        if((dirtyFlags & 0x3L) != 0) {
            if(checked_) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    // Bits 0x4 and 0x8 record which font branch was taken; nothing else reads them
                    // here.
                    dirtyFlags |= 0x4L;
            }
        }
        // bold label while checked, regular otherwise
        checkedLabelViewAndroidAttrFont = checked_ ? R.font.inter_bold : R.font.inter_regular;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        z0_2.b(this.switchView, checked_);
        TextBindingAdapter.setFont(this.labelView, checkedLabelViewAndroidAttrFont);
    }
  }
}
