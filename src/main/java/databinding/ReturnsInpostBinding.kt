package databinding

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.returns.common.inpost.ReturnsInpostViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_returns_inpost (the returns InPost step; declared nowhere): the search field, the map, the hints and lockers. */
class ReturnsInpostBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /** The step's view model; the layout binds nothing of it. */
    var viewModel: ReturnsInpostViewModel? = null

    val cartInpostSelectSearch: EditText = root.findViewById<EditText>(R.id.cartInpostSelectSearch)!!
    val webView: WebView = root.findViewById<WebView>(R.id.webView)!!
    val searchRecycler: RecyclerView = root.findViewById<RecyclerView>(R.id.searchRecycler)!!
    val citiesRecycler: RecyclerView = root.findViewById<RecyclerView>(R.id.citiesRecycler)!!

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
