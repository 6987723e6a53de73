/*
 * Binding for the cart showroom screen that finds the search field and the list and pushes each
 * edit of the field into viewModel.searchText. Nothing flows back from the view model, so
 * invalidation, pending checks and field changes do nothing.
 */
package com.renneno.ecommerce.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cartshowroom.CartShowroomViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_cart_showroom (the older store choice): the search field, written to vm.searchText, and the stores' list. */
class FragmentCartShowroomBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * The !! throws at construction if the layout lacks either view.
     */
    val cartShowroomSearch: EditText = root.findViewById<EditText>(R.id.cart_showroom_search)!!
    val cartShowroomList: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_showroom_list)!!

    /**
     * While this is null, edits in the search field are dropped.
     */
    var viewModel: CartShowroomViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
        cartShowroomSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // A null Editable is written as an empty string.
            override fun afterTextChanged(s: Editable?) { viewModel?.searchText?.value = s?.toString().orEmpty() }
        })
    }
}
