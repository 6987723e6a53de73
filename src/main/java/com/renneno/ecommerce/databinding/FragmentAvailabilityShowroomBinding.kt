package com.renneno.ecommerce.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.product.availabilityshowroom.AvailabilityShowroomViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of fragment_availability_showroom for the product module's version of the screen (declared nowhere; written
 * from its caller): the city's stores, shown once loaded, and the progress while they load (viewModel.loading). The
 * layout's mapper entry is the other version's `pl.com.renneno.ecommerce.databinding.FragmentAvailabilityShowroomBinding`.
 */
class FragmentAvailabilityShowroomBinding(root: View) : BindingBase(1, root, (null as BindingComponent?)) {

    val recyclerView: RecyclerView = root.findViewById<View>(R.id.availability_showroom_list) as RecyclerView
    val progressBar: ProgressBar = root.findViewById<View>(R.id.availability_showroom_progress) as ProgressBar

    var viewModel: AvailabilityShowroomViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    var dirtyFlags: Long = 1

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { dirtyFlags = 1 }
        return true
    }

    override fun executeBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) return
            dirtyFlags = 0
        }
        val vm = viewModel ?: return
        observeLiveData(0, vm.loading)
        progressBar.visibility = if (vm.loading.value == true) View.VISIBLE else View.GONE
        recyclerView.visibility = if (vm.loading.value == true) View.GONE else View.VISIBLE
    }

    init {
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
