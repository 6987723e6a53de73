/*
 * Data binding for a landing page with a RecyclerView, a progress bar and a toolbar ComposeView.
 * The view model's landingPageData Boolean decides whether the list or the progress bar is shown.
 * The constructor maps four views, clears the tags of the root, list and progress bar, and calls
 * invalidateAll(), which sets bit 0x4. onFieldChange() sets bit 0x1 when the observed LiveData
 * changes, and executeBindings() takes and clears the bits under the lock before applying the two
 * visibilities.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R
import app.binding.BindingBase
import androidx.databinding.ViewDataBinding

class LandingPageBinding : LandingPageBindingBase {

    companion object {

        @JvmField
        val VIEW_IDS = SparseIntArray()

        init {
            // The toolbar is found by this id and lands in slot 3, which the constructor passes on
            // as the ComposeView.
            VIEW_IDS.put(R.id.landing_page_toolbar, 3)
        }
    }

    /**
     * Every bit is set until invalidateAll() in the constructor replaces them with 0x4.
     */
    @JvmField
    var pendingFlags = -1L

    @JvmField
    val progressBar: ProgressBar


    constructor(root: View) : this(root, BindingBase.mapBindings(root, 4, null, VIEW_IDS))

    private constructor(root: View, bindings: Array<Any?>) : super(
        null,
        root,
        bindings[3] as ComposeView,
        bindings[1] as RecyclerView
    ) {

        listRecycler.setTag(null as Any?)
        (bindings[0] as ConstraintLayout).setTag(null as Any?)
        progressBar = bindings[2] as ProgressBar
        progressBar.setTag(null as Any?)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings() =
        synchronized(this) {
            pendingFlags != 0L
        }

    override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Always returns false, so no variable can be set through this path.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = when (localFieldId) {
        0 ->
            if (fieldId != 0) {
                false
            } else {
                synchronized(this) {
                    pendingFlags = pendingFlags or 0x1L
                }
                true
            }
        else ->
            false
    }

    override fun executeBindings() {
        var flags: Long
        var viewModelLandingPageDataInvNullFalse = View.VISIBLE
        val viewModelLandingPageDataNullFalse: Int
        synchronized(this) {
            flags = pendingFlags
            pendingFlags = 0L
        }
        val viewModel = this.viewModel
        val dirty = flags and 0x7L

        if (dirty != 0L) {
            val landingPageData = viewModel?.landingPageData
            updateLiveDataRegistration(0, landingPageData)
            val value = ViewDataBinding.safeUnbox(landingPageData?.value)
            flags = flags or if (value) 0x50L else 0x28L
            // Example: true gives the list GONE and the progress bar VISIBLE; false or null gives
            // the list VISIBLE and the progress bar GONE.
            viewModelLandingPageDataInvNullFalse = if (value) View.GONE else View.VISIBLE
            viewModelLandingPageDataNullFalse = if (value) View.VISIBLE else View.GONE
        } else {
            viewModelLandingPageDataNullFalse = View.VISIBLE
        }

        // Uses the same 0x7 mask as dirty, so the default values set above never reach the views.
        if (0x7L and flags != 0L) {

            listRecycler.visibility = viewModelLandingPageDataInvNullFalse
            progressBar.visibility = viewModelLandingPageDataNullFalse
        }

    }

}
