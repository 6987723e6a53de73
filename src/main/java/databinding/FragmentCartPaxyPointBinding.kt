/*
 * Looks up the search field, the map WebView and the points list in an inflated root, tags the
 * root with this binding, and pushes each finished edit of the search field into the view model's
 * searchQuery. Nothing flows back: the four binding overrides do nothing, so the field and views
 * are filled only by the fragment.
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
import com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint.CartPaxyPointViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_cart_paxy_point: the search field, written to vm.searchQuery, the map and the points' list. */
class FragmentCartPaxyPointBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val cartPaxyPointSearch: EditText = root.findViewById<EditText>(R.id.cart_paxy_point_search)!!
    val webView: WebView = root.findViewById<WebView>(R.id.web_view)!!
    val cartPaxyPointRecycler: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_paxy_point_recycler)!!

    var viewModel: CartPaxyPointViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        // Stores this binding on the root under R.id.dataBinding so code holding only the view can
        // fetch it with getTag.
        root.setTag(R.id.dataBinding, this)
        cartPaxyPointSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Edits made before viewModel is set are lost.
            override fun afterTextChanged(s: Editable?) { viewModel?.searchQuery?.value = s?.toString().orEmpty() }
        })
    }
}
