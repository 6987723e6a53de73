/*
 * Finds the search field, the map and the two lists once. In init it then wires the search field
 * to the view model: gaining focus switches search on, and each edit writes the text. Nothing
 * flows back from the view model to the field, and no other view is bound here.
 */
package app.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cartinpost.CartInpostViewModel
import pl.com.renneno.ecommerce.R

/**
 * The older InPost screen's binding of fragment_cart_inpost (declared nowhere; written from its fragment): the city
 * search, written to vm.searchQuery (a focused field opens the search), the map, the lockers and the cities found.
 */
class FragmentCartInpostBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val cartInpostSelectSearch: EditText = root.findViewById<EditText>(R.id.cart_inpost_select_search)!!
    val cartInpostWebView: WebView = root.findViewById<WebView>(R.id.cart_inpost_web_view)!!
    val cartInpostRecycler: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_inpost_recycler)!!
    val cartInpostSearchRecycler: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_inpost_search_recycler)!!

    var viewModel: CartInpostViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
        // Losing focus does not set isSearchActive back to false.
        cartInpostSelectSearch.setOnFocusChangeListener { _, focused -> if (focused) viewModel?.isSearchActive?.value = true }
        // Both listeners read viewModel at each event. Edits made before it is set are dropped,
        // and later edits reach whichever model is assigned at that time.
        cartInpostSelectSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // A null Editable writes an empty string.
            override fun afterTextChanged(s: Editable?) { viewModel?.searchQuery?.value = s?.toString().orEmpty() }
        })
    }
}
