/*
 * Binds two optional string resource ids to an empty-state item. value goes to the inherited label
 * view, and previousValue goes to a second text view that is hidden when it is null. setValue sets
 * bit 0x1 and setPreviousValue bit 0x2, each followed by a rebind request, and invalidateAll sets
 * 0x4. executeBindings refreshes the label for mask 5 and the second text for mask 6, so each
 * setter touches only its own view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

import pl.com.renneno.ecommerce.R;

public final class TaxonomyEmptyItemBinding extends TaxonomyEmptyItemBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set so the first executeBindings applies all bindings; invalidateAll
     * then narrows it to bit 4.
     */
    public long mDirtyFlags = -1L;

    /**
     * Second text view, at slot 2, that shows previousValue.
     */
    public final TextView mboundView2;

    static {
        // Gives the icon's id slot 3 in the bindings array.
        sViewsWithIds.put(R.id.taxonomy_empty_item_icon, 3);
    }

    public TaxonomyEmptyItemBinding(final View root) {
        // Four slots: 0 is the root layout, 1 the label handed to the superclass, 2 the second
        // text and 3 the icon.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private TaxonomyEmptyItemBinding(final View root, final Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        final ImageView iconView = (ImageView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);

        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);

        label.setTag(null);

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

        final java.lang.Integer valueObj = value;
        final java.lang.Integer previousValueObj = previousValue;

        // Mask 6 is previousValue changed (0x2) or a full rebind (0x4).
        final boolean valueDataBindingUtilIsEitherNullOrNotNull = (dirtyFlags & 6) != 0;
        // For example, flags 0b10 with previousValue null pass null to setTextRes and hide the
        // view, while a non-null id shows it.
        final boolean previousGetValueDataBindingUtilIsNotNull = valueDataBindingUtilIsEitherNullOrNotNull
                && previousValueObj != null;

        if (valueDataBindingUtilIsEitherNullOrNotNull) {
            TextBindingAdapters.setTextRes(mboundView2, previousValueObj);

            ViewBindingAdapter.setVisible(mboundView2, previousGetValueDataBindingUtilIsNotNull);
        }

        // Mask 5 is value changed (0x1) or a full rebind (0x4); unlike the second text, the label
        // is not hidden when its value is null.
        if ((dirtyFlags & 5) != 0) {
            TextBindingAdapters.setTextRes(label, valueObj);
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
            // Replaces any pending bits with 0x4, which lies in both masks, so both views are
            // refreshed.
            mDirtyFlags = 0b100;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so this returns false for every input.
        return false;
    }

    @Override
    public final void setValue(final java.lang.Integer value) {
        this.value = value;

        synchronized (this) {
            mDirtyFlags |= 0b1;
        }

        notifyPropertyChanged(65);

        requestRebind();
    }

    public final void setPreviousValue(final java.lang.Integer previousValue) {
        this.previousValue = previousValue;

        synchronized (this) {
            mDirtyFlags |= 0b10;
        }

        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id; values come in through setValue and setPreviousValue.
    return false;
  }
}
