/*
 * Binds a landing page screen to a team view model's loading flag and landing page LiveData, and
 * passes the page title to an included top bar. The two LiveData (slots 0 and 1) and the top bar
 * binding (slot 2) raise dirty bits through onFieldChange. executeBindings takes and clears those
 * bits under the lock and re-reads only the affected LiveData. It then updates the top bar and the
 * two loading views, and flushes the top bar last. Invalidation, pending checks and the lifecycle
 * owner are all passed on to the top bar, and onClick asks the view model to retry.
 */
package app.databinding

import app.util.ViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import callbacks.ClickHandler
import callbacks.ClickListenerImpl
import com.renneno.ecommerce.data.api.models.LandingPage
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.basketball.team.TeamViewModel
import databinding.BaseBinding
import includes.IncludedLayouts
import pl.com.renneno.ecommerce.R

/**
 * The base class receives index 4 of the mapped array as the recycler and index 3 as the top bar
 * binding; indexes 0 to 2 are handled in the init block.
 */
class LandingPageBinding2 private constructor(root: View, bindings: Array<Any?>) : LandingPageBinding(
    null,
    root,
    bindings[4] as RecyclerView,
    bindings[3] as ProductActionBinding2
), ClickHandler {

    constructor(root: View) : this(root, BaseBinding.mapBindings(root, 5, sIncludes, sViewsWithIds))

    /**
     * Bits: 1 loading, 2 landing page, 4 top bar, 0x10 full invalidation. The masks in
     * executeBindings also contain 8. The value starts at -1 until the init block's invalidateAll
     * replaces it.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val divider: View

    @JvmField
    val loadingIndicator: ProgressBar

    @JvmField
    val mCallback28: ClickListenerImpl

    init {
        val topBar: BaseBinding? = this.productActionBinding
        if (topBar != null) {
            topBar.containingBinding = this
        }
        (bindings[0] as ConstraintLayout).setTag(null)
        divider = bindings[1] as View
        divider.setTag(null)
        loadingIndicator = bindings[2] as ProgressBar
        loadingIndicator.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback28 = ClickListenerImpl(this, 1)
        // This must run after every field is assigned, because it also invalidates the top bar and
        // requests a rebind.
        invalidateAll()
    }

    /**
     * The position is ignored, and retry is called only when a view model is set.
     */
    override fun onClick(position: Int) {
        val value: BaseViewModel? = viewModel
        value?.retry()
    }

    /**
     * Replaces any pending bits with 0x10 alone and cascades to the top bar, so both bindings
     * rebind fully on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        productActionBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (productActionBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Slot 0 is loading, 1 the landing page and 2 the top bar. A handler raises its bit and
     * returns true only for field id 0; any other id or slot returns false.
     */
    override fun onFieldChange(index: Int, observable: Any?, i: Int): Boolean {
        return when (index) {
            0 -> onChangeViewModelLoading(observable as androidx.lifecycle.n0_2<*>?, i)
            1 -> onChangeViewModelLandingPage(observable as androidx.lifecycle.h0_2<*>?, i)
            2 -> onChangeProductAction(observable as ProductActionBinding2?, i)
            else -> false
        }
    }

    private fun onChangeViewModelLoading(viewModelLoading: androidx.lifecycle.n0_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLandingPage(viewModelLandingPage: androidx.lifecycle.h0_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeProductAction(productActionParam: ProductActionBinding2?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Example: after invalidateAll the flags are 0x10, which hits masks 0x19, 0x1a and 0x10, so
     * both LiveData are read and every view is set. A loading-only change (1) hits only 0x19, so
     * just the divider and the progress bar are updated.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: TeamViewModel? = this.viewModel
        var loadingValue = false
        var title: String? = null
        if ((0x1bL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                val loading: androidx.lifecycle.n0_2<*>?
                if (viewModel != null) {
                    loading = viewModel.loading
                } else {
                    loading = null
                }
                // Re-registering slot 0 with the current LiveData, which is null when there is no
                // view model, keeps later loading changes routed to onFieldChange.
                updateLiveDataRegistration(0, loading)
                loadingValue = BaseBinding.safeUnbox(if (loading != null) loading.d() as Boolean? else null)
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val landingPage: androidx.lifecycle.n0_2<*>?
                if (viewModel != null) {
                    landingPage = viewModel.landingPage
                } else {
                    landingPage = null
                }
                updateLiveDataRegistration(1, landingPage)
                val page: LandingPage?
                if (landingPage != null) {
                    page = landingPage.d() as LandingPage?
                } else {
                    page = null
                }
                // The title stays null when the view model, the LiveData or the page is missing,
                // and that null is then passed to setPrice.
                if (page != null) {
                    title = page.title
                }
            }
        }
        // Highlight, elevation and the click listener are set on the top bar only on a full
        // invalidation.
        if ((0x10L and dirtyFlags) != 0L) {
            productActionBinding.setHighlighted(true)
            productActionBinding.setElevation(4.0f)
            productActionBinding.setClickListener(mCallback28)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            productActionBinding.setPrice(title)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // The divider and the progress bar both follow loading and are visible only while
            // loading is true.
            ViewBindingAdapter.setVisible(this.divider, loadingValue)
            ViewBindingAdapter.setVisible(this.loadingIndicator, loadingValue)
        }
        productActionBinding.executePendingBindings()
    }

    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.y_2?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The top bar gets the same owner, so its LiveData observation follows the same lifecycle.
        productActionBinding.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        @JvmField
        val sIncludes: IncludedLayouts = IncludedLayouts(5)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val layouts = arrayOf("general_topbar")
            // The root layout (index 0) includes general_topbar at binding index 3.
            sIncludes.setIncludes(0, intArrayOf(3), intArrayOf(R.layout.general_topbar), layouts)
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.landing_page_recycler, 4)
        }
    }
}
