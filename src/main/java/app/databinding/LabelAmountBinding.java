/*
 * Binds an optional index, a label and an integer amount into three TextViews under a
 * ConstraintLayout root. Each setter stores its value, sets its own dirty bit, notifies property
 * listeners and requests a rebind. executeBindings then updates only the views whose bit, or the
 * invalidate-all bit 0x8, is set. The index is shown with a trailing ". ", and the label view is
 * hidden whenever the label is null.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import pl.com.renneno.ecommerce.R;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

public final class LabelAmountBinding extends ViewDataBinding {

    public static final int sViewsWithIds;
    static {
        sViewsWithIds = 0;
    }
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public String mLabel;
    public Integer mIndex;
    public Integer mAmount;

    public LabelAmountBinding(View root) {
        super(null, root, 0);
        final Object[] bindings = mapBindings(null, root, 4, null, null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The invalidateAll call at the end of the constructor overwrites this with 0x8.
        this.mDirtyFlags = -1L;
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * The field is written before the bit is set under the lock, so a pass that sees 0x1 also sees
     * the new label.
     */
    public final void setLabel(String label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    public final void setAmount(Integer amount) {
        this.mAmount = amount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    public final void setIndex(Integer index) {
        this.mIndex = index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        String label = mLabel;
        Integer index = mIndex;
        Integer amount = mAmount;
        // Mask 0x9 is the label bit 0x1 plus invalidate-all 0x8. labelVisible stays false unless
        // that mask hits and the label is non-null: a label "Total" after invalidateAll shows the
        // view, and a null label hides it.
        long labelDirty = 0x9L & dirtyFlags;
        boolean labelVisible = false;
        if (labelDirty != 0L && label != null) {
            labelVisible = true;
        }
        // Mask 0xa is the index bit 0x2 plus 0x8; an index of 3 becomes "3. ".
        long indexDirty = 0xaL & dirtyFlags;
        String indexText = null;
        if (indexDirty != 0L) {
            if (index != null) {
                indexText = index.toString();
            }
            // Runs even for a null index; Intrinsics.stringPlus then writes the null as "null".
            indexText = Intrinsics.stringPlus(indexText, ". ");
        }
        // Mask 0xc is the amount bit 0x4 plus 0x8; the Integer goes to setNumber as is, null
        // included.
        long amountDirty = dirtyFlags & 0xcL;
        // For example, setIndex(3) then setAmount(5) before a rebind leave the flags at 0x6.
        // mboundView1 then shows "3. ", mboundView2 gets 5, and the label view keeps its text and
        // visibility.
        if (indexDirty != 0L) {
            TextBindingAdapters.setText(this.mboundView1, indexText);
        }
        if (amountDirty != 0L) {
            TextBindingAdapters.setNumber(this.mboundView2, amount);
        }
        if (labelDirty != 0L) {
            TextBindingAdapters.setText(this.mboundView3, label);
            ViewBindingAdapter.setVisible(this.mboundView3, labelVisible);
        }
    }
    // dirty flag: 0x1 label, 0x2 index, 0x4 amount, 0x8 invalidate all
    public long mDirtyFlags;

  /**
   * No variable ids are handled, so values are set through the typed setters.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
