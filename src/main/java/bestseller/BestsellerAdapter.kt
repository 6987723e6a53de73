/*
 * A RecyclerView adapter shows each product of its list as one plain TextView holding the
 * product's name. Tapping a row passes that product to the listener set through
 * setOnItemClickListener.
 */
package bestseller

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Product

/** The bestsellers' carousel (declared nowhere; written from OrderAdapter): a product's name per tile; a tap opens it. */
class BestsellerAdapter : RecyclerView.Adapter<BestsellerAdapter.Holder>() {
    private var products: List<Product> = emptyList()
    /**
     * The default does nothing, so taps that come before a listener is set are ignored.
     */
    private var onItemClick: (Product) -> Unit = {}
    private var onWishListClick: (Product, () -> Unit) -> Unit = { _, _ -> }
    var onShowAllClickListener: () -> Unit = {}
    var isOnWishList: (Product) -> Boolean = { false }

    /**
     * Replacing the whole list and notifying every row redraws all rows at once. An empty list
     * shows no rows.
     */
    fun setProducts(products: List<Product>) { this.products = products; notifyDataSetChanged() }
    fun setOnItemClickListener(listener: (Product) -> Unit) { onItemClick = listener }
    fun setOnWishListClickListener(listener: (Product, () -> Unit) -> Unit) { onWishListClick = listener }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = products[position]
        holder.text.text = product.name
        // The lambda reads onItemClick when the tap happens, so a listener set after binding still
        // receives taps on rows already shown.
        holder.text.setOnClickListener { onItemClick(product) }
    }
}
