package bestsellers

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Product

/**
 * The product page's carousel (declared nowhere; written from ProductAdapter): a product's name a tile, a tap opens
 * it. Its "show all", wish-list click and check are kept for the carousel row.
 */
class BestsellerAdapter : RecyclerView.Adapter<BestsellerAdapter.Holder>() {
    private var products: List<Product> = emptyList()
    var onItemClickListener: (Product) -> Unit = {}
    var onWishListClickListener: (Product, () -> Unit) -> Unit = { _, _ -> }
    var onShowAllClickListener: (() -> Unit)? = null
    var isOnWishList: (Product) -> Boolean = { false }

    fun setItems(items: List<Product>) {
        products = items
        notifyDataSetChanged()
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = products[position]
        holder.text.text = product.name
        holder.text.setOnClickListener { onItemClickListener(product) }
    }
}
