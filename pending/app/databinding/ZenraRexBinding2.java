/*
 * Drives a progress bar's visibility from a Boolean held in the view model's bestsellers
 * observable. The constructor maps three views from the inflated root, tags the root with this
 * binding and requests a rebind. executeBindings snapshots and clears mDirtyFlags under the lock,
 * registers the current observable in local slot 0 and shows or hides loadingView. When that
 * observable reports a change, fieldChange sets bit 0x1 so the next pass reads the value again.
 * Any of the three low flag bits (mask 7) triggers the same update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

import app.util.ViewBindingAdapter;

import pl.com.renneno.ecommerce.R;

public final class ZenraRexBinding2 extends ItemContainer {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set, but requestRebind in the constructor replaces it with 0b100 before
     * the first pass.
     */
    public long mDirtyFlags = -1L;

    public final ProgressBar loadingView;

    static {
        // Gives the list's view id slot 2 in the bindings array; the constructor hands that slot
        // to the superclass.
        sViewsWithIds.put(R.id.debug_containers_list, 2);
    }

    public ZenraRexBinding2(final View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the progress bar and 2 the list.
        this(root, BindingBase.mapBindings(root, 3, null, sViewsWithIds));
    }

    private ZenraRexBinding2(final View root, final Object[] bindings) {
        super(null, root, (RecyclerView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        loadingView = (ProgressBar) bindings[1];
        loadingView.setTag(null);

        // Tagging the root with this binding ties the inflated view to this instance.
        root.setTag(R.id.dataBinding, this);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        // Copying and clearing under the lock means bits flagged while the pass runs go into a
        // fresh mask for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        // debugViewModel is inherited from ItemContainer and read once, so the whole pass uses one
        // reference.
        final com.renneno.ecommerce.ui.modules.account.settings.debug.containers.ZenraRexViewModel viewModel =
                debugViewModel;
        // Mask 7 covers bit 0x1 (observable changed) and bits 0x2 and 0x4; after requestRebind the
        // flags are 0b100, and 0b100 & 7 = 4, so the update runs.
        final boolean debugViewModelDirty = (dirtyFlags & 7) != 0;
        boolean isBestsellersValueTrue = false;

        if (debugViewModelDirty) {
            java.lang.Boolean androidxRecyclerviewUtilIsEitherNullOrNotNull = null;
            final androidx.lifecycle.n0_2 bestsellersViewModelBestsellersLiveData;

            if (viewModel != null) {
                // read viewModel.bestsellers
                bestsellersViewModelBestsellersLiveData = viewModel.bestsellers;
            } else {
                bestsellersViewModelBestsellersLiveData = null;
            }

            // Registration runs on every dirty pass so the observable of the current view model is
            // watched; slot 0 is the localFieldId that fieldChange later receives.
            updateLiveDataRegistration(0, bestsellersViewModelBestsellersLiveData);

            if (bestsellersViewModelBestsellersLiveData != null) {
                androidxRecyclerviewUtilIsEitherNullOrNotNull =
                        (java.lang.Boolean) bestsellersViewModelBestsellersLiveData.d();
            }

            // The value from d() is cast to Boolean and unboxed into the visibility flag; outside
            // a dirty pass it stays false but is never applied.
            isBestsellersValueTrue = BindingBase.safeUnboxBoolean(androidxRecyclerviewUtilIsEitherNullOrNotNull);
        }

        if (debugViewModelDirty) {
            ViewBindingAdapter.setVisible(loadingView, isBestsellersValueTrue);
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
    public final void requestRebind() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0b100, which mask 7 in
            // executeBindings accepts.
            mDirtyFlags = 0b100;
        }

        scheduleRebind();
    }

    @Override
    public final boolean fieldChange(final int localFieldId, final int fieldId,
                                     final Object bestsellersLiveData) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the observable registered in executeBindings, is handled;
                // any other id returns false.
                return onChangeDebugViewModelBestsellers((androidx.lifecycle.n0_2) bestsellersLiveData, fieldId);
        }
        return false;
    }

    private boolean onChangeDebugViewModelBestsellers(
            final androidx.lifecycle.n0_2 debugViewModelBestsellers,
            final int fieldId
    ) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 falls within mask 7, so the next pass reads the observable's value
                // again.
                mDirtyFlags |= 0x1;
            }

            return true;
        }

        return false;
    }
}
