package databinding

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.rma.success.dhl.RmaDhlViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_returns_dhl (the older returns DHL screen; declared nowhere): the search field, the map, the points. */
class FragmentReturnsDhlBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /** The screen's view model; the layout binds nothing of it. */
    var viewModel: RmaDhlViewModel? = null

    val cartDhlPointSearch: EditText = root.findViewById<EditText>(R.id.cartDhlPointSearch)!!
    val webView: WebView = root.findViewById<WebView>(R.id.webView)!!
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)!!

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
