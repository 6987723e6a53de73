/*
 * Finds the pickup-point search field and list in an inflated root and forwards every finished
 * edit of the field to the view model's searchQuery. Data flows one way only: executeBindings
 * writes nothing back, so the field is never filled from the view model.
 */
package databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cartpacketerypoint.CartPacketeryPointViewModel
import pl.com.renneno.ecommerce.R

/**
 * The older Packeta points screen's binding of fragment_cart_packetery (declared nowhere; written from its fragment):
 * the layout's search field, written to vm.searchQuery, and its points' list, under that version's names.
 */
class FragmentCartPacketeryBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * The !! makes construction throw if the layout lacks either id.
     */
    val cartShowroomSearch: EditText = root.findViewById<EditText>(R.id.cart_packetery_search)!!
    val cartShowroomRecycler: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_packetery_list)!!

    var viewModel: CartPacketeryPointViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        cartShowroomSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // An edit made while viewModel is null is dropped and is not replayed once it is set;
            // a null Editable is sent as an empty query.
            override fun afterTextChanged(s: Editable?) { viewModel?.searchQuery?.value = s?.toString().orEmpty() }
        })
    }
}
