/*
 * Binds a sort dialog whose content is a list under an included top bar. The top bar gets a fixed
 * title, a visible close control and two callbacks: source 0x1 clears the view model's
 * selectedOption and retries, while source 0x2 only retries. executeBindings observes
 * selectedOption under local id 0 and shows the filter_clear subtitle only while it holds a value.
 * The top bar's own bindings run at the end of every pass. invalidateAll sets 0x8 and invalidates
 * the top bar, which covers both masks 0xd and 0x8.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.listener2.ClickHandler
import app.listener2.ClickListener as ClickListenerImpl
import androidx.databinding.ViewDataBinding
import app.databinding.ProductActionBinding as GeneralTopbarBinding
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.product.listing.sort.ProductSortViewModel
import pl.com.renneno.ecommerce.R

public class SortDialogBinding: SortListBinding, ClickHandler {

    // Bit set of pending binding changes
    @JvmField
    public var mDirtyFlags: Long = -0x1L
    /**
     * Source id 0x2, set as the top bar's click listener; it only retries.
     */
    @JvmField
    public val mCallback5: ClickListenerImpl
    /**
     * Source id 0x1, set as the top bar's click handler; it clears the selection and then retries.
     */
    @JvmField
    public val mCallback4: ClickListenerImpl

    /**
     * mapBindings fills three slots: 0 root layout, 1 the included top bar, and 2 the list found
     * through sViewsWithIds.
     */
    public constructor(_root: View): this(_root, ViewDataBinding.mapBindings(null, _root, 3, sIncludes, sViewsWithIds))

    private constructor(_root: View, _bindings: Array<Any?>): super(null,
            _root, _bindings[2] as RecyclerView?, _bindings[1] as GeneralTopbarBinding?) {
        // Makes the top bar a child binding, so its changes and pending work are routed through
        // this one.
        setContainedBinding(topBar)
        (_bindings[0] as ConstraintLayout).setTag(null)
        _root.setTag(R.id.dataBinding, this)
        mCallback5 = ClickListenerImpl(this, 0x2)
        mCallback4 = ClickListenerImpl(this, 0x1)
        invalidateAll()
    }
    /**
     * A null view model makes both clicks do nothing.
     */
    public override fun onItemClick(sourceId: Int) {
        when(sourceId) {
            0x2 -> {
                val viewModelRetry: BaseViewModel? = sortViewModel
                if (viewModelRetry != null) {
                        viewModelRetry.retry()
                }

            }
            0x1 -> {
                val viewModelClear: ProductSortViewModel? = sortViewModel
                if (viewModelClear != null) {
                        // Clearing to null before retry means the retry sees no option. setValue
                        // also notifies the id-0 registration, which sets bit 0x1, so the subtitle
                        // disappears on the next pass.
                        viewModelClear.selectedOption.setValue(null)
                        viewModelClear.retry()
                }

            }
        }
    }
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: ProductSortViewModel? = sortViewModel
        // Mask 0xd includes the selection bit 0x1 and the full-refresh bit 0x8, but not the top
        // bar's 0x2.
        val dirtySelectionFlags: Long = dirtyFlags and 0xdL
        var clearText: String? = null
            if (dirtySelectionFlags != 0L) {
                val viewModelSelectedOption = viewModel?.selectedOption

                // Re-registers id 0 on the current view model's selectedOption, so later changes
                // to it set bit 0x1.
                updateLiveDataRegistration(0, viewModelSelectedOption)

                val hasSelectedOption: Boolean = viewModelSelectedOption?.value != null

                if (dirtySelectionFlags != 0L) {
                    if (hasSelectedOption) {
                            dirtyFlags = dirtyFlags or 0x20L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x10L
                    }
                }
                // The clear action is offered only while an option is selected
                if (hasSelectedOption) {
                    clearText = root.getResources().getString(R.string.filter_clear)
                }
            }
        if ((dirtyFlags and 0xdL) != 0L) {
                    // Example: with an option selected the subtitle reads filter_clear. With a
                    // null option or no view model it is set to null.
                    topBar.setSubtitle(clearText)
            }
        // The title, the close control and both callbacks are set only on a full refresh (0x8).
        if ((dirtyFlags and 0x8L) != 0L) {
                    topBar.setCloseVisible()
                    topBar.setClickHandler(mCallback4)
                    topBar.setClickListener(mCallback5)
                    topBar.setTitle(root.getResources().getString(R.string.filter_sort_title))
            }
            // Runs the top bar's pending bindings after its fields were set above.
            executeBindingsOn(topBar)
    }
    /**
     * Also reports pending work left in the top bar.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (topBar.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * Replaces all bits with 0x8 and invalidates the top bar, so both refresh on the next pass.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        topBar.invalidateAll()
        requestRebind()
    }
    /**
     * Only fieldId 0, a change of the LiveData itself, sets bit 0x1.
     */
    private fun onChangeViewModelSelectedOption(selectedOption: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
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
     * A top-bar change sets bit 0x2. No mask in executeBindings tests that bit, so the pass only
     * reaches executeBindingsOn(topBar).
     */
    private fun onChangeTopBar(topBar: GeneralTopbarBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelSelectedOption(`object` as androidx.lifecycle.LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeTopBar(`object` as GeneralTopbarBinding?, fieldId)
            }
        }
        return false
    }
    /**
     * Passes the owner on to the top bar, so its LiveData follows the same lifecycle.
     */
    public override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        topBar.setLifecycleOwner(lifecycleOwner)
    }
    public override fun setVariable(variableId: Int, variable: Any?): Boolean = false
    public companion object {
        /**
         * The table is sized for three views. Slot 0, the root layout, holds the general_topbar
         * include at index 1.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(0x3)
        // Views without a binding expression, mapped to their index in the bindings array
        @JvmField
        public val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sIncludes.setIncludes(0, arrayOf("general_topbar"), intArrayOf(1), intArrayOf(R.layout.general_topbar))
            sViewsWithIds.put(R.id.dialog_sort_content, 2)
        }
    }
}
