/*
 * Binds the single button of a bottom dialog to the view model's retry action. The constructor
 * maps four views, tags the root and builds one ClickListener that calls back into onItemClick.
 * invalidateAll sets bit 0x2, and executeBindings attaches that listener during such a pass. A
 * click calls retry() on the inherited view model when one is set, so clicks made before the view
 * model is assigned do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

import app.listener2.ClickHandler;
import app.listener2.ClickListener;

import pl.com.renneno.ecommerce.R;

public final class RatingBottomDialogBinding extends BottomDialogBindingBase implements ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set until invalidateAll in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public final MaterialButton button;

    public final ClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.bottom_dialog_thanks_for_rating_title, 2);
        // The title and description ids get slots 2 and 3 so that mapBindings can place those
        // views.
        sViewsWithIds.put(R.id.bottom_dialog_thanks_for_rating_description, 3);
    }

    public RatingBottomDialogBinding(final View root) {
        // Four slots: 0 is the root layout, 1 the button, and 2 and 3 the title and description.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private RatingBottomDialogBinding(final View root, final Object[] bindings) {
        super(0, root, null);
        final TextView descriptionView = (TextView) bindings[3];
        final TextView titleView = (TextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);
        button = (MaterialButton) bindings[1];
        button.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Created once here, so every rebind attaches the same listener instance.
        clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void onItemClick(final int value) {
        // The field is read once into a local, so a null check and the call that follows see the
        // same reference.
        final BaseViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        // Only invalidateAll sets bit 0x2 in this class, so the listener is attached on full
        // rebinds only.
        if ((dirtyFlags & 0b10) != 0) {
            button.setOnClickListener(clickListener);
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
            // Replaces any pending bits with 0x2, the only bit that executeBindings checks.
            mDirtyFlags = 0b10;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
