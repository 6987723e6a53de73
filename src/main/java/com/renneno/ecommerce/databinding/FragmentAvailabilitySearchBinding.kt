/*
 * Hand-written binding for the availability search screen that keeps the input's text and
 * viewModel.query in step in both directions. A single dirty flag marks a pending rebind. Setting
 * viewModel, or a change of the observed query, sets the flag. executeBindings clears the flag,
 * observes query again and copies its value into the field. The text watcher writes each edit back
 * into query.
 */
package com.renneno.ecommerce.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.product.availabilitysearch.AvailabilitySearchViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of fragment_availability_search for the product module's version of the screen (declared nowhere; written from
 * its caller): the city field (two-way with viewModel.query) and the results list. The layout's mapper entry is the
 * other version's `common.FragmentAvailabilitySearchBinding`.
 */
class FragmentAvailabilitySearchBinding(root: View) : BindingBase(1, root, (null as BindingComponent?)) {

    val searchInput: EditText = root.findViewById<View>(R.id.availability_search_input) as EditText
    val recyclerView: RecyclerView = root.findViewById<View>(R.id.availability_search_results) as RecyclerView

    /**
     * A new view model forces a rebind, so observation moves to its query.
     */
    var viewModel: AvailabilitySearchViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    /**
     * 1 means a rebind is pending and 0 means bound; it starts pending.
     */
    var dirtyFlags: Long = 1

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        // Only changes with fieldId 0 mark the binding dirty; any other change is reported as
        // unhandled.
        if (fieldId != 0) return false
        synchronized(this) { dirtyFlags = 1 }
        return true
    }

    override fun executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before binding, so a change that arrives during
            // the bind marks it dirty again.
            if (dirtyFlags == 0L) return
            dirtyFlags = 0
        }
        // Without a view model nothing is bound, and the flag stays cleared.
        val vm = viewModel ?: return
        observeLiveData(0, vm.query)
        val query = vm.query.value.orEmpty()
        // The text is set only when it differs, because setText fires afterTextChanged, which
        // would write query again and reset the cursor.
        if (searchInput.text.toString() != query) searchInput.setText(query)
    }

    init {
        root.setTag(R.id.dataBinding, this)
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val query = viewModel?.query ?: return
                // This equality check stops the echo: text copied in by executeBindings already
                // equals query.value and is not written back.
                if (query.value != s.toString()) query.value = s.toString()
            }
        })
        invalidateAll()
    }
}
