package databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.cart.delivery.dhlpoint.CartDhlPointViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of fragment_cart_dhl_point: the search field, written to vm.searchQuery, the map and the points' list. Both
 * versions' DHL points screens name it (`cart/delivery/dhlpoint` and the older `cartdhlpoint`, whose names for the map
 * and the list are [webView] and [cartDhlPointList]); its view model is either one's.
 */
class FragmentCartDhlPointBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val cartDhlPointSearch: EditText = root.findViewById<EditText>(R.id.cart_dhl_point_search)!!
    val cartDhlPointWebView: WebView = root.findViewById<WebView>(R.id.cart_dhl_point_web_view)!!
    val cartDhlPointRecycler: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_dhl_point_recycler)!!

    val webView: WebView get() = cartDhlPointWebView
    val cartDhlPointList: RecyclerView get() = cartDhlPointRecycler

    var viewModel: BaseViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
        cartDhlPointSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) { searchQuery()?.value = s?.toString().orEmpty() }
        })
    }

    private fun searchQuery() = (viewModel as? CartDhlPointViewModel)?.searchQuery
        ?: (viewModel as? com.renneno.ecommerce.ui.modules.cartdhlpoint.CartDhlPointViewModel)?.searchQuery
}
