/*
 * Finds the Meest point screen's search field, map and point list when built, and tags the root
 * with the binding. Data flows only one way: a watcher copies the field's text into vm.searchQuery
 * after each edit. Nothing is written back to the views, because all the binding overrides are
 * empty.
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
import com.renneno.ecommerce.ui.modules.cart.delivery.meestpoint.CartMeestPointViewModel
import pl.com.renneno.ecommerce.R

/** The Meest points screen's binding of fragment_cart_meest_point (declared nowhere; written from its fragment): the search, written to vm.searchQuery, the map and the points. */
class FragmentCartMeestPointBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val cartMeestPointSearch: EditText = root.findViewById<EditText>(R.id.cart_meest_point_search)!!
    val meestMap: WebView = root.findViewById<WebView>(R.id.meest_map)!!
    val recycler: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_meest_point_recycler)!!

    /**
     * Read on every edit, so text typed before it is set is not passed on; later edits go to
     * whichever view model is current.
     */
    var vm: CartMeestPointViewModel? = null

    init {
        root.setTag(R.id.dataBinding, this)
        cartMeestPointSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Writes only when the text differs from the stored value; a null Editable is
                // stored as an empty string.
                if (vm?.searchQuery?.value != s?.toString()) vm?.searchQuery?.value = s?.toString().orEmpty()
            }
        })
    }

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit
}
