/*
 * Binds a showroom screen to an AvailabilityShowroomViewModel. One Boolean LiveData, read from
 * viewModel.loading, switches between the title and list on one side and the progress bar on the
 * other, and a click on the title posts a navigation command. LiveData changes set a bit in
 * dirtyFlags through onFieldChange, and executeBindings takes a snapshot of the bits and clears
 * them before touching any view.
 */
package app.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.listener2.ClickHandler
import app.listener2.ClickListener
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.availability.showroom.AvailabilityShowroomViewModel
import app.binding.BindingBase
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import pl.com.renneno.ecommerce.R

class ShowroomBinding private constructor(
    view: View,
    os: Array<Any?>
) : BindingBase(1, view, null), ClickHandler {
    // fields
    var dirtyFlags: Long = -1L
    val progressBar: ProgressBar
    val titleView: TextView
    var viewModel: AvailabilityShowroomViewModel? = null
    val recyclerView: RecyclerView
    val mCallback3: ClickListener

    /**
     * Maps 4 views with no includes or extra ids: slot 0 the root, 1 the RecyclerView, 2 the
     * title, 3 the progress bar.
     */
    constructor(view: View) : this(view, BindingBase.mapBindings(view, 4, null, null))

    init {
        // registering aliases
        this.titleView = os[2] as TextView
        this.recyclerView = os[1] as RecyclerView
        // initial assignments
        this.titleView.setTag(null)
        this.recyclerView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.progressBar = os[3] as ProgressBar
        this.progressBar.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // registering callbacks
        mCallback3 = ClickListener(this, 1)
        // Sets 0x4, so the first pass attaches the title click listener and reads the LiveData.
        invalidateAll()
    }

    // methods
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        // Only slot 0, the LiveData registered in executeBindings, is handled; other slots return
        // false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoaded(
                    observable as LiveData<*>?, fieldId
                )
            }
        }
        return false
    }

    private fun onChangeViewModelIsLoaded(ViewModelIsLoaded: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means a change during binding gets
            // its own pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        val viewModelIsLoadedGetValueViewModelIsLoadedViewGONEViewGONE: Int
        val viewModelIsLoadedGetValueViewModelIsLoadedViewVISIBLEViewVISIBLE: Int

        if ((dirtyFlags and 0x7L) != 0L) {
            // read viewModel.isLoaded
            val viewModelIsLoaded = viewModel?.loading
            // Re-registering moves the observer to the current view model's LiveData, or drops it
            // when the view model is null.
            updateLiveDataRegistration(0, viewModelIsLoaded)

            // read safeUnbox(viewModel.isLoaded.getValue())
            val viewModelIsLoadedGetValue = BindingBase.safeUnbox(viewModelIsLoaded?.value)

            if ((dirtyFlags and 0x7L) != 0L) {
                if (viewModelIsLoadedGetValue) {
                    dirtyFlags = dirtyFlags or 80L
                } else {
                    dirtyFlags = dirtyFlags or 40L
                }
            }

            // read viewModel.isLoaded.getValue() ? View.GONE : View.VISIBLE
            viewModelIsLoadedGetValueViewModelIsLoadedViewGONEViewGONE = if (viewModelIsLoadedGetValue) android.view.View.GONE else android.view.View.VISIBLE
            // read viewModel.isLoaded.getValue() ? View.VISIBLE : View.GONE
            viewModelIsLoadedGetValueViewModelIsLoadedViewVISIBLEViewVISIBLE = if (viewModelIsLoadedGetValue) android.view.View.VISIBLE else android.view.View.GONE
        } else {
            // These zeros are never applied, because the setVisibility calls below run under the
            // same 0x7 mask.
            viewModelIsLoadedGetValueViewModelIsLoadedViewGONEViewGONE = 0
            viewModelIsLoadedGetValueViewModelIsLoadedViewVISIBLEViewVISIBLE = 0
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // Attached only on a full rebind, not on data changes.
            this.titleView.setOnClickListener(mCallback3)
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            this.titleView.setVisibility(viewModelIsLoadedGetValueViewModelIsLoadedViewGONEViewGONE)
            this.recyclerView.setVisibility(viewModelIsLoadedGetValueViewModelIsLoadedViewGONEViewGONE)
            this.progressBar.setVisibility(viewModelIsLoadedGetValueViewModelIsLoadedViewVISIBLEViewVISIBLE)
        }
    }
    /**
     * sourceView is not checked, so any click id posts the same pop command; the only listener
     * created is id 1 on the title. A null view model makes the click a no-op.
     */
    override fun onItemClick(sourceView: Int) {
        // localize variables for thread safety
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.postCommand(NavigateAction(pl.com.renneno.ecommerce.R.id.action_pop_to_product_card))
        }
    }

}
