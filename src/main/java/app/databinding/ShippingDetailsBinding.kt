/*
 * Binds a return shipping-details screen: a title text that also carries the error message, a list
 * and a frame that hide while loading, a progress bar, an action button and an included top bar.
 * The constructor maps seven views, links the included binding, creates two click callbacks that
 * route through onItemClick by source id, and then calls invalidateAll. executeBindings observes
 * the view model's loading, isNextEnabled and errorMessage LiveData under local ids 0, 2, 3 and 4.
 * Each change handler sets its own dirty bit, so the next pass refreshes only the affected views
 * and then runs the top bar's own bindings.
 */
package app.databinding

import app.util.ViewBindingAdapter
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.binding.BindingBase
import app.listener2.ClickHandler
import app.listener2.ClickListener as ClickListenerImpl
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShippingDetailsViewModel
import com.google.android.material.button.MaterialButton
import pl.com.renneno.ecommerce.R

public class ShippingDetailsBinding: ReturnDetailsBinding, ClickHandler {

    // Bit set of pending binding changes
    @JvmField
    public var mDirtyFlags: Long = -0x1L
    @JvmField
    public val actionButton: MaterialButton
    @JvmField
    public val loadingBar: ProgressBar
    /**
     * Source id 0x2. It becomes the action button's listener and leads to createRma.
     */
    @JvmField
    public val mCallback2: ClickListenerImpl
    /**
     * Source id 0x1. It is handed to the top bar and leads to retry.
     */
    @JvmField
    public val mCallback1: ClickListenerImpl

    /**
     * mapBindings collects seven views into the array that the private constructor reads by index:
     * 0 root layout, 1 list, 2 title text, 3 frame, 4 action button, 5 progress bar, 6 the
     * included top bar.
     */
    public constructor(_root: View): this(_root, BindingBase.mapBindings(_root, 7, sIncludes, null))

    private constructor(_root: View, _bindings: Array<Any?>): super(null,
            _root, _bindings[2] as TextView?, _bindings[1] as RecyclerView?, _bindings[3] as FrameLayout?, _bindings[6] as ProductActionBinding?) {
        (_bindings[0] as ConstraintLayout).setTag(null)
        actionButton = _bindings[4] as MaterialButton
        this.actionButton.setTag(null)
        loadingBar = _bindings[5] as ProgressBar
        this.loadingBar.setTag(null)
        this.titleText.setTag(null)
        this.recyclerView.setTag(null)
        this.frameLayout.setTag(null)
        // setContainedBinding runs only when the include was found. It links the top bar to this
        // binding, so the top bar's rebinds are driven from here.
        val topbar: ViewDataBinding? = emptyState
        if (topbar != null) {
            setContainedBinding(topbar)
        }
        // Storing this binding under R.id.dataBinding lets the root view be traced back to it.
        _root.setTag(R.id.dataBinding, this)
        mCallback2 = ClickListenerImpl(this, 0x2)
        mCallback1 = ClickListenerImpl(this, 0x1)
        // Comes last, after both callbacks exist, because the pass it requests attaches them to
        // the views.
        invalidateAll()
    }
    /**
     * With no view model a click does nothing. Otherwise id 0x2 calls createRma and id 0x1 calls
     * retry.
     */
    public override fun onItemClick(sourceId: Int) {
        when(sourceId) {
            0x2 -> {
                val viewModelCreateRma: ReturnShippingDetailsViewModel? = this.viewModel
                if (viewModelCreateRma != null) {
                        viewModelCreateRma.createRma()
                }

            }
            0x1 -> {
                val viewModelRetry: BaseViewModel? = this.viewModel
                if (viewModelRetry != null) {
                        viewModelRetry.retry()
                }

            }
        }
    }
    /**
     * Mask 0x7d gathers every low bit except the top bar's 0x2. A top-bar change reaches only
     * executeBindingsOn at the end.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: ReturnShippingDetailsViewModel? = this.viewModel
        var viewModelLoadingGetValue: Boolean = false
        var notLoading: Boolean = false
        var title: String? = null
        var viewModelIsNextEnabledGetValue: Boolean = false
        var viewModelErrorMessageGetValue: String? = null
        var hasErrorMessage: Boolean = false
        if ((dirtyFlags and 0x7dL) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                // Loading is observed under id 0 for the progress bar and list visibility. It is
                // observed again under id 4 below for the error text, so a change is reported
                // through either registration.
                val viewModelLoading = viewModel?.loading
                observeLiveData(0, viewModelLoading)
                viewModelLoadingGetValue = BindingBase.safeUnbox(viewModelLoading?.value)
                notLoading = !viewModelLoadingGetValue
            }
            if ((dirtyFlags and 0x60L) != 0L) {
                val viewModelTitleRes: Int = if (viewModel != null) viewModel.titleRes else 0
                title = root.context.getString(viewModelTitleRes)
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val viewModelIsNextEnabled = viewModel?.isNextEnabled
                observeLiveData(2, viewModelIsNextEnabled)
                viewModelIsNextEnabledGetValue = BindingBase.safeUnbox(viewModelIsNextEnabled?.value)
            }
            // Example: a change of errorMessage alone (0x8) lies in 0x78. The message is re-read,
            // and bit 0x100 or 0x80 records whether it is non-null.
            val dirtyErrorFlags: Long = dirtyFlags and 0x78L
            if (dirtyErrorFlags != 0L) {
                val viewModelErrorMessage = viewModel?.errorMessage
                observeLiveData(3, viewModelErrorMessage)
                viewModelErrorMessageGetValue = viewModelErrorMessage?.value
                hasErrorMessage = (viewModelErrorMessageGetValue != null)
                if (dirtyErrorFlags != 0L) {
                    if (hasErrorMessage) {
                            dirtyFlags = dirtyFlags or 0x100L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x80L
                    }
                }
            }
        }
        // The error message is shown only while nothing is loading
        var showErrorMessage: Boolean = false
        // Bit 0x100 (message present) is the only case that reads loading through registration 4.
        // The flag becomes true when loading is false or null.
        if ((dirtyFlags and 0x100L) != 0L) {
            val viewModelLoading = viewModel?.loading
            observeLiveData(4, viewModelLoading)
            showErrorMessage = !BindingBase.safeUnbox(viewModelLoading?.value)
        }
        val errorFlags: Long = dirtyFlags and 0x78L
        // Example: a message with loading false or null gives true. A null message or loading true
        // gives false. When the error group is not dirty, the visibility below is not touched at
        // all.
        if (errorFlags == 0L || !hasErrorMessage) {
            showErrorMessage = false
        }
        if ((dirtyFlags and 0x64L) != 0L) {
                    // The action button is enabled only while isNextEnabled holds true; a null
                    // value disables it.
                    actionButton.setEnabled(viewModelIsNextEnabledGetValue)
        }
        // 0x40 is set only by invalidateAll, so the listeners and elevation are attached on a full
        // refresh, not on each data change.
        if ((dirtyFlags and 0x40L) != 0L) {

            this.actionButton.setOnClickListener(mCallback2)
                    emptyState.setElevation(4f)
                    // the included bar shows its back arrow unless told to close
                    emptyState.setClickListener(mCallback1)
        }
        // Loading shows the progress bar and hides the list and frame. Loading false or null does
        // the reverse.
        if ((dirtyFlags and 0x61L) != 0L) {
                    ViewBindingAdapter.setVisible(loadingBar, viewModelLoadingGetValue)
                    ViewBindingAdapter.setVisible(recyclerView, notLoading)
                    ViewBindingAdapter.setVisible(frameLayout, notLoading)
            }
        // The title text receives the error message even while it is hidden; a null message clears
        // it.
        if ((dirtyFlags and 0x68L) != 0L) {
                    TextViewBindingAdapter.setText(this.titleText, viewModelErrorMessageGetValue)
            }
        if (errorFlags != 0L) {
                    ViewBindingAdapter.setVisible(this.titleText, showErrorMessage)
            }
        if ((dirtyFlags and 0x60L) != 0L) {
                    emptyState.setTitle(title)
            }
            // Runs the included top bar's pending bindings on every pass, after its title and
            // listener were set above.
            executeBindingsOn(emptyState)
    }
    /**
     * Pending if this binding or the included top bar still has work.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * Replaces all bits with 0x40 and also invalidates the top bar, so both refresh on the next
     * pass.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x40L
        }
        emptyState.invalidateAll()
        requestRebind()
    }
    /**
     * The handlers below share one pattern: only fieldId 0, a change of the observed object
     * itself, sets the matching bit (loading 0x1, top bar 0x2, isNextEnabled 0x4, errorMessage
     * 0x8, second loading registration 0x10) and returns true.
     */
    private fun onChangeViewModelLoading(loading: LiveData<*>?, fieldId: Int): Boolean {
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
    private fun onChangeEmptyState(emptyState: ProductActionBinding?, fieldId: Int): Boolean {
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
    private fun onChangeViewModelIsNextEnabled(isNextEnabled: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelErrorMessage(errorMessage: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelLoading2(loading: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    /**
     * Local ids match the registrations made in executeBindings. Ids 0, 2, 3 and 4 are LiveData,
     * and id 1 is the included top bar.
     */
    public override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLoading(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeEmptyState(`object` as ProductActionBinding?, fieldId)
            }
            2 -> {
                return onChangeViewModelIsNextEnabled(`object` as LiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelErrorMessage(`object` as LiveData<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelLoading2(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }
    /**
     * Passes the owner on to the top bar, so its LiveData is observed under the same lifecycle.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        emptyState.setLifecycleOwner(lifecycleOwner)
    }
    companion object {
        /**
         * The table is sized for seven views. Index 0, the root layout, holds the general_topbar
         * include, which fills slot 6.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(0x7)
        init {
            sIncludes.setIncludes(0, arrayOf("general_topbar"), intArrayOf(6), intArrayOf(R.layout.general_topbar))
        }
    }
}
