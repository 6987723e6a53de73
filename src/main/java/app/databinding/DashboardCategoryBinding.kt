/*
 * Binds the category list screen to its view model: two LiveData flags, loading and refreshing,
 * drive the placeholder, the progress bar and the swipe-to-refresh spinner. Each change reaches
 * onFieldChange, which sets a bit in dirtyFlags. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose masks match. The constructor fills five
 * view slots and hands slot 4's RecyclerView to the superclass. It ends with invalidateAll, so the
 * first pass sets every view and attaches the refresh listener.
 */
package app.databinding

import app.util.ViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.databinding.ViewDataBinding as BindingBase
import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryViewModel
import pl.com.renneno.ecommerce.R

class DashboardCategoryBinding private constructor(root: View, bindings: Array<Any?>) : CategoryListBinding(null, root, bindings[4] as RecyclerView) {
    val swipeRefresh: SwipeRefreshLayout
    val placeholder: View
    val progressBar: ProgressBar
    val refreshListener: SwipeRefreshLayout.OnRefreshListener
    /**
     * Pending-change bits: 0x1 loading changed, 0x2 refreshing changed, 0x8 full rebind; 0x4 is
     * also part of both read masks. The -1 start value is replaced by invalidateAll in init.
     */
    var dirtyFlags: Long = -1

    /**
     * mapBindings fills five slots; sViewsWithIds puts the recycler, found by its id, in slot 4,
     * and init reads slots 0 to 3.
     */
    constructor(root: View) : this(root, AbstractBinding.mapBindings(null, root, 5, null, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        // Setting exactly 0x8 replaces any other pending bits; 0x8 lies in every mask in
        // executeBindings, so the next pass rebuilds everything.
        synchronized(this) { dirtyFlags = 8L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0 for the
        // loading LiveData, 1 for the refreshing one.
        when (localFieldId) {
            0 -> {
                return onChangeCategoryViewModelIsLoading(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeCategoryViewModelIsRefreshing(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeCategoryViewModelIsLoading(
        CategoryViewModelIsLoading: LiveData<*>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeCategoryViewModelIsRefreshing(
        CategoryViewModelIsRefreshing: LiveData<*>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var isLoading: Boolean
        var isRefreshing: Boolean
        var dirtyFlags: Long
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that arrives during the pass
            // sets fresh bits that stay pending instead of being cleared unseen.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val categoryViewModel: DashboardCategoryViewModel? = this.categoryViewModel
        isLoading = false
        isRefreshing = false
        if (dirtyFlags and 0xf != 0L) {
            // 0xd = 0x8 | 0x4 | 0x1: the loading value is re-read on a full rebind or a loading
            // change, but not when only refreshing (0x2) changed.
            if (dirtyFlags and 0xd != 0L) {
                val categoryViewModelIsLoading =
                    if (categoryViewModel != null) {
                        categoryViewModel.loadingState
                    } else {
                        null
                    }
                // Re-registering under id 0 points the observer at the current LiveData, or at
                // null when there is no view model; safeUnbox then turns a null value into false.
                updateLiveDataRegistration(0, categoryViewModelIsLoading)
                isLoading = BindingBase.safeUnbox(categoryViewModelIsLoading?.value)
            }
            if (dirtyFlags and 0xe != 0L) {
                val categoryViewModelIsRefreshing =
                    if (categoryViewModel != null) {
                        categoryViewModel.isRefreshing
                    } else {
                        null
                    }
                updateLiveDataRegistration(1, categoryViewModelIsRefreshing)
                isRefreshing = BindingBase.safeUnbox(categoryViewModelIsRefreshing?.value)
            }
        }

        // The listener is attached only on a full rebind; it reads categoryViewModel each time it
        // fires, so it needs no re-attachment.
        if (dirtyFlags and 0x8 != 0L) {
            this.swipeRefresh.setOnRefreshListener(refreshListener)
        }

        if (dirtyFlags and 0xe != 0L) {
            this.swipeRefresh.setRefreshing(isRefreshing)
        }

        if (dirtyFlags and 0xd != 0L) {
            // Example: loading true shows both the placeholder and the progress bar, because both
            // are given the same flag.
            ViewBindingAdapter.setVisible(this.placeholder, isLoading)
            ViewBindingAdapter.setVisible(this.progressBar, isLoading)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.dashboard_category_recycler, 4)
        }
    }

    init {
        (bindings[0] as ConstraintLayout).tag = null
        swipeRefresh = bindings[1] as SwipeRefreshLayout
        swipeRefresh.tag = null
        placeholder = bindings[2] as View
        placeholder.tag = null
        progressBar = bindings[3] as ProgressBar
        progressBar.tag = null
        root.setTag(R.id.dataBinding, this)
        // A swipe asks the page's view model for its containers again.
        refreshListener = SwipeRefreshLayout.OnRefreshListener { categoryViewModel?.refresh() }
        invalidateAll()
    }
}
