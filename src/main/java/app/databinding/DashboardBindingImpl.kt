/*
 * Shows the dashboard's progress bar while the view model's isLoading LiveData holds true. setVm
 * stores the view model, sets bit 0x2 and requests a rebind. executeBindings then registers
 * isLoading as observed field 0 and reads its current value. When that LiveData changes,
 * onFieldChange routes to the handler that sets bit 0x1, so the next pass reapplies the
 * visibility. invalidateAll sets 0x4. All three bits fall inside mask 0x7.
 */
package app.databinding

import app.util.ViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.viewpager2.widget.ViewPager2
import com.renneno.ecommerce.ui.modules.dashboard.DashboardViewModel
import pl.com.renneno.ecommerce.R
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData

public class DashboardBindingImpl: DashboardBinding {

    // Bit set of pending binding changes
    @JvmField
    public var mDirtyFlags: Long = 0

    public constructor(
        bindingComponent: DataBindingComponent?,
        _root: View,
        _progressBar: ProgressBar?,
        _firstComposeView: ComposeView?,
        _secondComposeView: ComposeView?,
        _viewPager: ViewPager2?
    ): super(bindingComponent, _root, _progressBar, _firstComposeView, _secondComposeView, _viewPager) {
    }

    /**
     * A null view model or an unset LiveData value unboxes to false, which hides the progress bar.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: DashboardViewModel? = mViewModel
        val dirtyRepositoryFlags: Long = dirtyFlags and 0x7L
        var viewModelUserPreferencesRepositoryMGetValue: Boolean = false
            if (dirtyRepositoryFlags != 0L) {
                        val viewModelUserPreferencesRepository = viewModel?.isLoading

                // Registering field 0 on each pass moves the observer onto whichever isLoading
                // LiveData the current view model exposes.
                updateLiveDataRegistration(0, viewModelUserPreferencesRepository)

                        viewModelUserPreferencesRepositoryMGetValue = safeUnbox(viewModelUserPreferencesRepository?.value)
            }
        if (dirtyRepositoryFlags != 0L) {

                    ViewBindingAdapter.setVisible(progressBar, viewModelUserPreferencesRepositoryMGetValue)
            }
    }
    /** The view model bit (0x2), then a rebind. */
    public override fun setVm(vm: DashboardViewModel?) {
        mViewModel = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        requestRebind()
    }
    /**
     * Returns false for every id, so the view model can be set only through setVm.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean = false
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * 0x4 is the full-refresh bit. It lies inside mask 0x7, so the first pass after this reads
     * isLoading and sets the visibility.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }
    /**
     * Only fieldId 0, a change of the LiveData's own value, marks bit 0x1 and returns true. Any
     * other id returns false.
     */
    private fun onChangeViewModelUserPreferencesRepository(userPreferencesRepository: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Local field 0 is the only one registered, and executeBindings registers it.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelUserPreferencesRepository(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }
    companion object {
        // Views without a binding expression, mapped to their index in the bindings array
        @JvmField
        public val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.dashboard_top_bar, 2)
            sViewsWithIds.put(R.id.dashboard_container, 3)
            sViewsWithIds.put(R.id.dashboard_tab_layout_container, 4)
            sViewsWithIds.put(R.id.dashboard_tab_layout, 5)
            sViewsWithIds.put(R.id.dashboard_view_pager, 6)
        }
    }
}
