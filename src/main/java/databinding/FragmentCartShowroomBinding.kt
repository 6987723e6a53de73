package databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cart.delivery.showroom.CartShowroomViewModel
import pl.com.renneno.ecommerce.R

/**
 * The later store choice's binding of fragment_cart_showroom (declared nowhere; written from its fragment): the
 * search field, written to the view model's queryText, and the stores' list, under that version's names.
 */
class FragmentCartShowroomBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val cartShowroomSearch: EditText = root.findViewById<EditText>(R.id.cart_showroom_search)!!
    val showroomList: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_showroom_list)!!

    var cartShowroomViewModel: CartShowroomViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        cartShowroomSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) { cartShowroomViewModel?.queryText?.value = s?.toString().orEmpty() }
        })
    }
}
