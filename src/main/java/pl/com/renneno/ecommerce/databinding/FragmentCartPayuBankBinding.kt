package pl.com.renneno.ecommerce.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cartbank.CartBankViewModel
import pl.com.renneno.ecommerce.R

/**
 * The older bank list's binding of fragment_cart_payu_bank (declared nowhere; written from its fragment): the
 * layout's list of banks, under that version's name, and the screen's view model.
 */
class FragmentCartPayuBankBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_payu_bank_recycler)!!

    var viewModel: CartBankViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit
}
