/*
 * Binds the taxonomy screen's view visibility to three view-model LiveData flags: search mode,
 * loading and empty. Changes arrive through onFieldChange, and each local id sets its own dirty
 * bit. executeBindings takes the bits under the lock and reads only the LiveData whose masks
 * match. It then adds derived bits (0x40, 0x80, 0x100, 0x200) that record which branch of a
 * conditional value needs a further read. Those second reads yield loading-while-searching and a
 * fresh empty flag, and each view group is then updated under its own mask. The loading LiveData
 * is registered under local ids 1 and 3, so either registration dirties the views that depend on
 * it.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.util.ViewBindingAdapter
import app.binding.BindingBase
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyViewModel
import pl.com.renneno.ecommerce.R

class TaxonomyBinding private constructor(root: View, bindings: Array<Any?>) : TaxonomyFragmentBinding(null, root, bindings[3] as CoordinatorLayout, bindings[5] as CircularProgressIndicator, bindings[7] as CircularProgressIndicator, bindings[4] as RecyclerView, bindings[1] as RecyclerView, bindings[9] as ComposeView, bindings[2] as ComposeView, bindings[10] as ViewPager2) {
    val dividerView: View
    /**
     * Bits: 0x1 search, 0x2 loading (id 1), 0x4 empty, 0x8 loading (id 3), 0x20 full rebind, 0x10
     * part of every read mask; 0x40 to 0x200 exist only inside one pass.
     */
    var dirtyFlags: Long = -1

    /**
     * Eleven slots; the tab container, tab layout and view pager are found by id as slots 8, 9 and
     * 10, and slot 10 goes to the superclass.
     */
    constructor(root: View) : this(root, BindingBase.mapBindings(root, 11, null, sViewsWithIds))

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
        // 0x20 is in every mask (0x33, 0x34, 0x3c, 0x38), so the first pass reads all three flags
        // and sets every view.
        synchronized(this) { dirtyFlags = 0x20L }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int, fieldId: Int, `object`: Any?
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsSearchActiveLiveData(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelIsLoadingLiveData(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelIsEmptyLiveData(`object` as LiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelIsLoadingLiveData2(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelIsSearchActiveLiveData(
        ViewModelIsSearchActiveLiveData: LiveData<*>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsLoadingLiveData(
        ViewModelIsLoadingLiveData: LiveData<*>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsEmptyLiveData(
        ViewModelIsEmptyLiveData: LiveData<*>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsLoadingLiveData2(
        ViewModelIsLoadingLiveData2: LiveData<*>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: TaxonomyViewModel? = this.viewModel
        var isSearchActive: Boolean
        var isEmptyValue: Boolean?
        var isEmpty: Boolean
        var isNotEmpty: Boolean
        var isLoading: Boolean
        var isNotLoading: Boolean
        var showLists: Boolean
        if (dirtyFlags and 0x3f != 0L) {
            // 0x33 is full rebind, 0x10, loading id 1 and search; a loading change through id 1
            // re-reads search so the divider can be recomputed.
            val searchFlags = dirtyFlags and 0x33
            if (searchFlags != 0L) {
                val viewModelIsSearchActiveLiveData =
                        viewModel?.searchModeEvent
                updateLiveDataRegistration(0, viewModelIsSearchActiveLiveData)
                isSearchActive = BindingBase.safeUnbox(viewModelIsSearchActiveLiveData?.value)
                // Extra flags record which branch of a conditional value must be evaluated below
                if (searchFlags != 0L) {
                    if (isSearchActive) {
                        // 0x200 marks search active, which makes the pass below read the loading
                        // flag for the divider; 0x100 marks the inactive branch and is tested
                        // nowhere later.
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
            } else {
                isSearchActive = false
            }
            // 0x34 covers the empty flag, 0x10 and full rebind.
            if (dirtyFlags and 0x34 != 0L) {
                val viewModelIsEmptyLiveData =
                        viewModel?.isEmptyLiveData
                updateLiveDataRegistration(2, viewModelIsEmptyLiveData)
                isEmptyValue = viewModelIsEmptyLiveData?.value
                isEmpty = BindingBase.safeUnbox(isEmptyValue)
                isNotEmpty = !isEmpty
            } else {
                isEmpty = false
                isNotEmpty = false
                isEmptyValue = null
            }
            // 0x3c covers loading id 3 and the empty flag, since the coordinator depends on both.
            val loadingFlags = dirtyFlags and 0x3c
            if (loadingFlags != 0L) {
                val viewModelIsLoadingLiveData2 =
                        viewModel?.isLoadingLiveData
                updateLiveDataRegistration(3, viewModelIsLoadingLiveData2)
                isLoading = BindingBase.safeUnbox(viewModelIsLoadingLiveData2?.value)
                isNotLoading = !isLoading
                if (loadingFlags != 0L) {
                    if (!isLoading) {
                        // 0x80 means not loading, so the coordinator depends on the empty flag and
                        // that flag is re-read below; 0x40 (loading) needs no more data.
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                // showLists is fixed here, before any re-read of the empty flag under 0x80.
                showLists = isNotEmpty
            } else {
                showLists = isNotEmpty
                isLoading = false
                isNotLoading = false
            }
        } else {
            isEmptyValue = null
            isLoading = false
            isSearchActive = false
            isEmpty = false
            isNotLoading = false
            showLists = false
            isNotEmpty = false
        }

        val isLoadingWhileSearching: Boolean
        // Example: search active and loading true give isLoadingWhileSearching true, so the
        // divider and progress indicator show; this read registers the loading LiveData under id
        // 1.
        if (dirtyFlags and 0x200L != 0L) {
            val viewModelIsLoadingLiveData =
                    viewModel?.isLoadingLiveData
            updateLiveDataRegistration(1, viewModelIsLoadingLiveData)
            isLoadingWhileSearching = BindingBase.safeUnbox(viewModelIsLoadingLiveData?.value)
        } else {
            isLoadingWhileSearching = false
        }

        // This covers a pass where only 0x8 was set: 0x8 & 0x34 is zero, so isEmpty was left false
        // above and must be read here to decide the coordinator.
        if (dirtyFlags and 0x80L != 0L) {
            val viewModelIsEmptyLiveData =
                    viewModel?.isEmptyLiveData
            updateLiveDataRegistration(2, viewModelIsEmptyLiveData)
            isEmpty = BindingBase.safeUnbox(
                    if (viewModelIsEmptyLiveData != null) viewModelIsEmptyLiveData.value else isEmptyValue)
            isNotEmpty = !isEmpty
        }

        val loadingFlags = dirtyFlags and 0x3c
        // The coordinator shows only when neither loading nor empty; for example, loading false
        // and empty false give true, while loading true gives false whatever the empty flag is.
        val showCoordinator = if (loadingFlags != 0L) (if (!isNotLoading) false else isNotEmpty) else false
        val searchFlags = dirtyFlags and 0x33
        val showDivider: Boolean
        if (searchFlags != 0L) {
            // The divider needs search mode and loading together; outside search mode it is
            // hidden.
            showDivider = if (isSearchActive) isLoadingWhileSearching else false
        } else {
            showDivider = false
        }

        if (searchFlags != 0L) {
            ViewBindingAdapter.setVisible(this.dividerView, showDivider)
            ViewBindingAdapter.setVisible(this.progressIndicator, showDivider)
        }

        if (loadingFlags != 0L) {
            ViewBindingAdapter.setVisible(this.coordinator, showCoordinator)
        }

        // An empty result shows the refresh indicator, and a non-empty one shows the item list and
        // footer.
        if (dirtyFlags and 0x34 != 0L) {
            ViewBindingAdapter.setVisible(this.refreshIndicator, isEmpty)
            ViewBindingAdapter.setVisible(this.itemsList, showLists)
            ViewBindingAdapter.setVisible(this.footerCompose, showLists)
        }

        if (dirtyFlags and 0x38 != 0L) {
            // The featured list follows the loading flag directly; 0x38 is the loading id 3 bit
            // plus 0x10 and full rebind.
            ViewBindingAdapter.setVisible(this.featuredList, isLoading)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.taxonomy_tab_layout_container, 8)
            sViewsWithIds.put(R.id.taxonomy_tab_layout, 9)
            sViewsWithIds.put(R.id.taxonomy_view_pager, 10)
        }
    }

    init {
        (bindings[0] as ConstraintLayout).tag = null
        // Slot 6 holds the divider view, which only this class keeps; the other views are
        // superclass fields.
        dividerView = bindings[6] as View
        dividerView.tag = null
        coordinator.tag = null
        refreshIndicator.tag = null
        progressIndicator.tag = null
        featuredList.tag = null
        itemsList.tag = null
        footerCompose.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
