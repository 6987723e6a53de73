/*
 * Wraps the DPD pick-up screen's search field, map and list of points. Data flows one way: text
 * typed into the search field is copied into the view model's searchEditTextText. executeBindings
 * is empty, so nothing is written back to the field.
 */
package databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup.CartDpdPickupViewModel
import pl.com.renneno.ecommerce.R

/** The DPD pick-up screen's binding of fragment_cart_dpd_pickup (declared nowhere; written from its fragment): the search, written to vm.searchEditTextText, the map and the points. */
class CartDpdPickupBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val cartDpdPickupSearch: EditText = root.findViewById<EditText>(R.id.cart_dpd_pickup_search)!!
    val cartDpdPickupWebView: WebView = root.findViewById<WebView>(R.id.cart_dpd_pickup_web_view)!!
    val cartDpdPickupRecyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_dpd_pickup_recycler_view)!!

    var viewModel: CartDpdPickupViewModel? = null

    init {
        root.setTag(R.id.dataBinding, this)
        // The watcher is added in init, before any view model can be assigned. Edits made while
        // viewModel is null are dropped by the safe calls.
        cartDpdPickupSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The comparison skips writing a value equal to the current one, so observers are
                // not notified again. Example: with value "Wars" and text "Wars" nothing is
                // written, and text "Warsz" sets the value to "Warsz". A null text is written as
                // the empty string.
                if (viewModel?.searchEditTextText?.value != s?.toString()) viewModel?.searchEditTextText?.value = s?.toString().orEmpty()
            }
        })
    }

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit
}
