/*
 * Binds a label and a selection flag to an item view. The label text goes to a TextView, and the
 * selected flag both shows or hides an icon and switches the text between the semibold and regular
 * fonts. Each setter stores its value, ORs in its own dirty bit (0x1 for label, 0x2 for selected),
 * notifies listeners and requests a rebind. executeBindings copies and clears the bits and applies
 * only the parts they cover, and invalidateAll's bit 0x4 falls in both masks. Bits 0x8 and 0x10
 * live only in the local copy and pick the font.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

import pl.com.renneno.ecommerce.R;

public final class FontLabelBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public String label;

    public Boolean selected;

    public final ImageView iconView;

    public long mDirtyFlags;

    /**
     * TextView at slot 1 that shows the label.
     */
    public final TextView mboundView2;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FontLabelBinding(final View root) {
        // Three slots with no id table: 0 is the root layout, 1 the text and 2 the icon.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private FontLabelBinding(final View root, final Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange returns false.
        super(null, root, 0);
        final ImageView icon = (ImageView) bindings[2];

        iconView = icon;
        // All bits set so the first pass binds everything before invalidateAll narrows it to bit
        // 4.
        mDirtyFlags = -1;
        iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView2 = (TextView) bindings[1];
        mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        final java.lang.String labelObj = label;
        final java.lang.Boolean selectedObj = selected;

        boolean selectedDataBindingUtilIsNotNull = false;

        int mboundView2AndroidBooleanSelectedIntRCommonTxtConstants0 = 0;

        // Mask 6 is selected (0x2) or a full rebind (0x4); after setSelected(true) the flags are
        // 0b10, and 0b10 & 6 = 2, so the icon and the font are refreshed.
        if ((dirtyFlags & 6) != 0) {
            // ViewDataBinding.safeUnbox turns a null Boolean into false, so an unset selection
            // hides the icon and uses the regular font.
            selectedDataBindingUtilIsNotNull = ViewDataBinding.safeUnbox(selectedObj);

            if ((dirtyFlags & 6) != 0) {
                // bit 0x10 picks the semibold font, bit 0x8 the regular one
                if (selectedDataBindingUtilIsNotNull) {
                    dirtyFlags |= 0b10000;
                } else {
                    dirtyFlags |= 0b1000;
                }
            }

            final int mboundView2AndroidBooleanSelectedInterRegularOrInterSemiboldCommonTxtConstants =
                    (dirtyFlags & 0b10000) != 0 ? R.font.inter_semibold
                            : 0;
            final int mboundView2AndroidBooleanSelectedInterRegularOrInterSemiboldCommonTxtConstants0 =
                    (dirtyFlags & 0b1000) != 0 ? R.font.inter_regular
                            : 0;

            // With selected true, bit 0x10 yields R.font.inter_semibold; with selected false, bit
            // 0x8 yields R.font.inter_regular.
            mboundView2AndroidBooleanSelectedIntRCommonTxtConstants0 =
                    (dirtyFlags & 6) != 0 ? selectedDataBindingUtilIsNotNull
                            ? mboundView2AndroidBooleanSelectedInterRegularOrInterSemiboldCommonTxtConstants
                            : mboundView2AndroidBooleanSelectedInterRegularOrInterSemiboldCommonTxtConstants0
                            : 0;
        }

        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapter.setVisible(iconView, selectedDataBindingUtilIsNotNull);

            TextBindingAdapters.setFont(mboundView2, mboundView2AndroidBooleanSelectedIntRCommonTxtConstants0);
        }

        // Mask 5 is label (0x1) or a full rebind (0x4), so a change to the selection alone leaves
        // the text untouched.
        if ((dirtyFlags & 5) != 0) {
            TextBindingAdapters.setText(mboundView2, labelObj);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0b100, which lies in both mask 6 and mask 5, so every
            // binding is applied again.
            mDirtyFlags = 0b100;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public final void setSelected(final java.lang.Boolean selected) {
        this.selected = selected;

        synchronized (this) {
            mDirtyFlags |= 0b10;
        }

        notifyPropertyChanged(32);

        requestRebind();
    }

    public final void setLabel(final java.lang.String label) {
        this.label = label;

        synchronized (this) {
            mDirtyFlags |= 0b1;
        }

        notifyPropertyChanged(46);

        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so values reach this binding only through setLabel and
    // setSelected.
    return false;
  }
}
