/*
 * Binds a toolbar-with-search layout to a view model by watching its availability and selectedCity
 * LiveData. On each rebind it shows or hides an included empty-state layout, fills the query field
 * with the selected city and toggles the clear button. onFieldChange only sets bits in dirtyFlags
 * and returns true; executeBindings later takes a snapshot of those bits and updates only the
 * views whose bits are set. The clear and search buttons send their clicks back through onClick by
 * numeric id. The included empty-state binding is kept in step on invalidation, on lifecycle owner
 * changes and on pending-binding checks.
 */
package app.databinding

import app.util.TextBindingAdapters
import app.util.ViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import click.ClickHandler
import click.ClickListener
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.google.android.material.button.MaterialButton
import databinding.BindingBase
import lambdas.MergedLambda
import layouts.IncludedLayouts
import app.ui.lambda.NavigateAction
import pl.com.renneno.ecommerce.R

class AvailabilityToolbarBinding private constructor(
    view: View,
    os: Array<Any?>
) : SearchBindingBase(
    null,
    view,
    os[8] as RecyclerView,
    os[3] as MaterialButton,
    os[2] as ImageButton,
    os[1] as EditText
), ClickHandler {
    // fields
    val queryFieldandroidTextAttrChanged = MergedLambda(24, this)
    /**
     * Bits as executeBindings reads them: 0x1 availability changed, 0x2 selectedCity changed, 0x8
     * full rebind including listeners; 0x4 is also part of both data masks, so it refreshes both.
     * It starts at -1 (all bits), but init resets it to 0x8 through invalidateAll.
     */
    var dirtyFlags: Long = -1L
    /**
     * Taken from slot 4 of the mapped views, which sIncludes declares as the included empty-state
     * layout.
     */
    val emptyStateBinding: AbstractBinding
    /**
     * mCallback1 (id 1) is attached to the clear button and mCallback2 (id 2) to the search
     * button; both are dispatched in onClick.
     */
    val mCallback2: ClickListener
    val mCallback1: ClickListener

    /**
     * Maps 9 views into os: sIncludes claims slot 4 and sViewsWithIds claims slots 5 to 8, and the
     * others are read by index in init and in the superclass call.
     */
    constructor(view: View) : this(view, BindingBase.bind(view, 9, sIncludes, sViewsWithIds))

    init {
        this.searchButton.setTag(null)
        this.clearButton.setTag(null)
        this.queryField.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        emptyStateBinding = os[4] as AbstractBinding
        // the included layout reports its changes to this binding
        emptyStateBinding.containingBinding = this
        view.setTag(R.id.dataBinding, this)
        mCallback2 = ClickListener(this, 2)
        mCallback1 = ClickListener(this, 1)
        // Marks the layout fully dirty so the first executeBindings attaches the listeners and
        // reads every LiveData.
        invalidateAll()
    }

    // methods
    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask tested in executeBindings (0xd, 0xe and the 0x8 check), so
            // after this every branch runs; overwriting earlier bits loses nothing.
            dirtyFlags = 0x8L
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        emptyStateBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included layout also counts, because executeBindings ends by
        // executing it.
        if (emptyStateBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for availability, 1 for
        // selectedCity; any other slot is ignored and returns false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelAvailability(
                    observable as LiveData<*>?, fieldId
                )
            }
            1 -> {
                return onChangeViewModelSelectedCity(
                    observable as androidx.lifecycle.n0_2<*>?, fieldId
                )
            }
        }
        return false
    }

    private fun onChangeViewModelAvailability(
        ViewModelAvailability: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 sets the availability bit; returning true tells the base class that a
        // rebind is needed.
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

    private fun onChangeViewModelSelectedCity(
        ViewModelSelectedCity: androidx.lifecycle.n0_2<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwarded so that LiveData in the included layout is observed with the same owner as
        // this binding's.
        emptyStateBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing under the lock means a change that lands during binding sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        val viewModelIsAvailabilityEmpty: Boolean
        var viewModelIsSelectedCityNotEmpty = false
        var viewModelSelectedCityGetValue: String? = null

        // Example: only availability changed, so flags = 0x1; 0x1 and 0xd is nonzero, so
        // availability is re-read, while 0x1 and 0xe is 0, so the query field and clear button
        // stay as they are.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                // read viewModel.availability
                val viewModelAvailability = viewModel?.availability
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // view model holds, or drops it when that is null.
                updateLiveDataRegistration(0, viewModelAvailability)
                // read viewModel.availability.getValue()
                val viewModelAvailabilityGetValue = viewModelAvailability?.value
                // read viewModel.availability.getValue().isEmpty()
                viewModelIsAvailabilityEmpty = viewModelAvailabilityGetValue?.isEmpty() ?: false
            } else {
                viewModelIsAvailabilityEmpty = false
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                // read viewModel.selectedCity
                val viewModelSelectedCity = viewModel?.selectedCity
                updateLiveDataRegistration(1, viewModelSelectedCity)
                // If selectedCity or its value is null, the query field gets null text and isEmpty
                // stays false, so the clear button ends up visible.
                if (viewModelSelectedCity != null) {
                    // read viewModel.selectedCity.getValue()
                    viewModelSelectedCityGetValue = viewModelSelectedCity.value
                }
                // read viewModel.selectedCity.getValue().isEmpty()
                var viewModelIsSelectedCityEmpty = false
                if (viewModelSelectedCityGetValue != null) {
                    viewModelIsSelectedCityEmpty = viewModelSelectedCityGetValue.isEmpty()
                }
                // read !viewModel.selectedCity.getValue().isEmpty()
                viewModelIsSelectedCityNotEmpty = !viewModelIsSelectedCityEmpty
            }
        } else {
            viewModelIsAvailabilityEmpty = false
        }
        // Listeners and the text watcher are attached only on a full rebind, not on every data
        // change.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.searchButton.setOnClickListener(mCallback2)
            this.clearButton.setOnClickListener(mCallback1)
            TextBindingAdapters.setTextWatcher(this.queryField, queryFieldandroidTextAttrChanged)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            ViewBindingAdapter.setVisible(this.clearButton, viewModelIsSelectedCityNotEmpty)
            TextBindingAdapters.setText(this.queryField, viewModelSelectedCityGetValue)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            ViewBindingAdapter.setVisible(emptyStateBinding.root, viewModelIsAvailabilityEmpty)
        }
        // Runs last, so the included layout's own bindings are applied in the same pass, after its
        // root visibility has been set.
        emptyStateBinding.executePendingBindings()
    }

    companion object {
        val sIncludes: IncludedLayouts?
        val sViewsWithIds: SparseIntArray?
        init {
            // Slot 0, the root, includes the empty-state layout at view slot 4.
            sIncludes = IncludedLayouts(9).also {
                it.setIncludes(0, intArrayOf(4), intArrayOf(pl.com.renneno.ecommerce.R.layout.item_cart_inpost_search_empty), arrayOf("item_cart_inpost_search_empty"))
            }
            // Extra ids mapped to view slots 5 to 8; slot 8 is the RecyclerView handed to the
            // superclass.
            sViewsWithIds = SparseIntArray().also {
                it.put(pl.com.renneno.ecommerce.R.id.availability_toolbar, 5)
                it.put(pl.com.renneno.ecommerce.R.id.availability_toolbar_search_icon, 6)
                it.put(pl.com.renneno.ecommerce.R.id.availability_toolbar_search_barrier, 7)
                it.put(pl.com.renneno.ecommerce.R.id.availability_recycler, 8)
            }
        }

    }
    override fun onClick(sourceView: Int) {
        // localize variables for thread safety
        val viewModel = this.viewModel
        // Ids match the ClickListener instances built in init: 1 is the clear button and 2 is the
        // search button. Without a view model the click does nothing.
        when (sourceView) {
            1 -> {
                if (viewModel != null) {
                    // An empty string makes the next pass hide the clear button and put empty text
                    // into the query field.
                    viewModel.selectedCity.value = ""
                }
            }
            2 -> {
                if (viewModel != null) {
                    BaseViewModel.postCommand(viewModel, NavigateAction(pl.com.renneno.ecommerce.R.id.action_pop))
                }
            }
        }
    }
}
