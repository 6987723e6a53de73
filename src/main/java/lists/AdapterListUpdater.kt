package lists

import androidx.recyclerview.widget.ListAdapter
import com.renneno.ecommerce.ui.modules.cartinpost.CartInpostSearchAdapter

/** Hands a list to an adapter (R8's; declared nowhere, written from the newer InPost screen): 9 the cities, 10 the lockers. */
class AdapterListUpdater(private val kind: Int, private val adapter: Any) : (List<*>?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<*>?) {
        when (adapter) {
            is CartInpostSearchAdapter -> adapter.items = (list as List<String>?).orEmpty()
            is ListAdapter<*, *> -> (adapter as ListAdapter<Any?, *>).submitList(list)
        }
    }
}
