/*
 * Binds a camera-scanner screen to a WelbeNixViewModel's isLoading live data. isLoading goes to
 * setVisible for the progress bar, and its negation goes to the four scanner views. The init block
 * pulls six views out of the layout, tags the root with this binding and calls invalidateAll,
 * which sets the full-rebind bit and schedules executeBindings. Later, a change in the observed
 * live data reaches onFieldChange, which marks bit 1 so the next pass reads the value again.
 * invalidateAll, onFieldChange and executeBindings touch dirtyFlags only while holding this
 * binding's lock.
 */
package app.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renneno.ecommerce.ui.widgets.ScannerOverlayView
import app.binding.BindingBase
import app.binding.BindingComponent
import app.util.ViewBindingAdapter
import app.welbenix.WelbeNixViewModel
import pl.com.renneno.ecommerce.R

class ScannerBinding(root: View): BindingBase(1, root, (null as BindingComponent?)) {

    var viewModel: WelbeNixViewModel? = null

    val titleText: TextView
    val overlayView: ScannerOverlayView
    val previewView: PreviewView
    val statusText: TextView
    /**
     * Bit 1 marks a change in the loading live data and bit 4 a full rebind; executeBindings acts
     * whenever any of the low three bits is set.
     */
    var dirtyFlags: Long = -1

    val progressBar: ProgressBar

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Int,
        variable: Any?
    ): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelLoading(variable, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelLoading(
        viewModelLoading: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Reads and clears the pending flags in one locked step, so a change marked during the pass is
     * kept for the next one.
     */
    override fun executeBindings() {
        var scannerVisible = false
        val isLoading: Boolean
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: WelbeNixViewModel? = this.viewModel
        val observeFlags = dirtyFlags and 7L
        if (observeFlags != 0L) {
            val progressBarIsLoadingLiveData = viewModel?.isLoading
            // Registers the live data under local id 0, the id onFieldChange routes to
            // onChangeViewModelLoading.
            observeLiveData(0, progressBarIsLoadingLiveData)
            isLoading = BindingBase.safeUnbox(progressBarIsLoadingLiveData?.value)
            scannerVisible = !isLoading
        } else {
            isLoading = false
        }
        if (observeFlags != 0L) {
            // Example: isLoading true passes false to setVisible for the title, overlay, preview
            // and status text and true for the progress bar; false does the reverse.
            ViewBindingAdapter.setVisible(titleText, scannerVisible)
            ViewBindingAdapter.setVisible(overlayView, scannerVisible)
            ViewBindingAdapter.setVisible(previewView, scannerVisible)
            ViewBindingAdapter.setVisible(statusText, scannerVisible)
            ViewBindingAdapter.setVisible(progressBar, isLoading)
        }
    }

    init {
        val bindings = BindingBase.mapBindings(root, 6, null, null)
        titleText = bindings[4] as TextView
        titleText.setTag(null)
        overlayView = bindings[2] as ScannerOverlayView
        overlayView.setTag(null)
        previewView = bindings[1] as PreviewView
        previewView.setTag(null)
        statusText = bindings[3] as TextView
        statusText.setTag(null)
        val rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        progressBar = bindings[5] as ProgressBar
        progressBar.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Runs after every view field is assigned, because executeBindings reads them all.
        invalidateAll()
    }
}
