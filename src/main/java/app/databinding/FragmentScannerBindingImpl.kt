/*
 * Binds the scanner screen so that a loading LiveData swaps a progress bar against the camera
 * preview, overlay, title and hint. An included top bar binding is configured once and carries the
 * back action. Its pending state, invalidation and lifecycle owner are forwarded from this
 * binding, and every executeBindings pass ends by running the top bar's bindings. Clicks arrive
 * through one ClickListener whose onItemClick posts a pop navigation command to the view model.
 * The init block wires the slots, registers the top bar as a contained binding and calls
 * invalidateAll to force the first full pass.
 */
package app.databinding

import app.util.ViewBindingAdapter
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.ViewDataBinding as BindingBase
import app.listener2.ClickHandler
import app.listener2.ClickListener
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.widgets.ScannerOverlayView
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.databinding.ProductActionBinding as GeneralTopbarBinding
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import pl.com.renneno.ecommerce.R
import app.navigation3.ScannerViewModel

class FragmentScannerBindingImpl private constructor(root: View, bindings: Array<Any?>) : FragmentScannerBinding(null, root, bindings[4] as TextView, bindings[2] as ScannerOverlayView, bindings[1] as PreviewView, bindings[3] as TextView,
                             bindings[6] as GeneralTopbarBinding?), ClickHandler {
    val progressBar: ProgressBar
    val clickListener: ClickListener
    /**
     * Bits: 0x1 loading changed, 0x2 top bar changed, 0x8 full rebind; the loading mask 0xd also
     * includes 0x4.
     */
    var dirtyFlags: Long = -1

    /**
     * Seven slots are mapped; sIncludes places the included top bar in slot 6, the slot the
     * superclass receives as topbar.
     */
    constructor(root: View) : this(root, BindingBase.mapBindings(null, root, 7, sIncludes, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included top bar counts as pending here, so a rebind is not skipped
        // when only the top bar is dirty.
        if (topbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x8L }
        // The top bar is invalidated as well, so its own state is rebuilt together with this
        // layout's.
        topbar.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoading(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                // Top bar changes set 0x2, which no mask in executeBindings tests; the pass still
                // ends with executeBindingsOn(topbar).
                return onChangeTopbar(`object` as GeneralTopbarBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelIsLoading(
        ViewModelIsLoading: LiveData<*>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeTopbar(
        Topbar: GeneralTopbarBinding?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The top bar gets the same owner so it can observe any LiveData it binds.
        topbar.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var isLoading: Boolean
        var isNotLoading: Boolean
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: ScannerViewModel? = this.viewModel
        isLoading = false
        isNotLoading = false
        if (dirtyFlags and 0xd != 0L) {
            val viewModelIsLoading =
                    viewModel?.isLoading
            updateLiveDataRegistration(0, viewModelIsLoading)
            isLoading = BindingBase.safeUnbox(viewModelIsLoading?.value)
            // isNotLoading is the inverse, so exactly one side shows: loading true shows only the
            // progress bar, false shows the four scanner views; a null view model or value unboxes
            // to false and shows the scanner views.
            isNotLoading = !isLoading
        }

        if (dirtyFlags and 0xd != 0L) {
            ViewBindingAdapter.setVisible(this.progressBar, isLoading)
            ViewBindingAdapter.setVisible(this.titleView, isNotLoading)
            ViewBindingAdapter.setVisible(this.overlayView, isNotLoading)
            ViewBindingAdapter.setVisible(this.previewView, isNotLoading)
            ViewBindingAdapter.setVisible(this.hintView, isNotLoading)
        }

        // Top bar setup runs only on a full rebind: click listener, title from resources, 4f
        // elevation and highlight.
        if (dirtyFlags and 0x8 != 0L) {
            topbar.setClickListener(clickListener)
            topbar.setTitle(root.resources.getString(R.string.scanner_view_title))
            topbar.setElevation(4.0f)
            topbar.setHighlighted(true)
        }
        // This runs after the setup above, so the top bar applies the values set in this pass.
        executeBindingsOn(topbar)
    }

    /**
     * sourceId is not read; every click posts the pop action, and nothing happens while viewModel
     * is null.
     */
    override fun onItemClick(sourceId: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.postCommand(NavigateAction(R.id.action_pop))
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    companion object {
        private val sIncludes: IncludedLayouts = IncludedLayouts(7)

        init {
            // Layout index 0 (the root) includes general_topbar, whose binding goes into slot 6.
            sIncludes.setIncludes(
                    0, arrayOf<String>(
                    "general_topbar"
            ), intArrayOf(6), intArrayOf(
                    R.layout.general_topbar
            ))
        }
    }

    init {
        (bindings[0] as ConstraintLayout).tag = null
        progressBar = bindings[5] as ProgressBar
        progressBar.tag = null
        titleView.tag = null
        overlayView.tag = null
        previewView.tag = null
        hintView.tag = null
        setContainedBinding(topbar)
        root.setTag(R.id.dataBinding, this)
        // The listener gets this handler and source id 1; onItemClick here does not look at the
        // id.
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }
}
