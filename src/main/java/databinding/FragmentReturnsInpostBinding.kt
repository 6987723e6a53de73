package databinding

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.rma.success.inpost.RmaInpostViewModel
import pl.com.renneno.ecommerce.R

/**
 * The older returns InPost screen's binding of fragment_returns_inpost (declared nowhere; the layout's mapper makes
 * `ReturnsInpostBinding`): the same views under this version's names; the search field's text goes to the view model.
 */
class FragmentReturnsInpostBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val cartInpostSelectSearch: EditText = root.findViewById<EditText>(R.id.cartInpostSelectSearch)!!
    val webView: WebView = root.findViewById<WebView>(R.id.webView)!!
    val cityRv: RecyclerView = root.findViewById<RecyclerView>(R.id.searchRecycler)!!
    val rvPackeryPoints: RecyclerView = root.findViewById<RecyclerView>(R.id.citiesRecycler)!!

    var viewModel: RmaInpostViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
        cartInpostSelectSearch.doAfterTextChanged { viewModel?.onSearch(it?.toString().orEmpty()) }
    }
}
