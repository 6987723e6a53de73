package products

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Product

/**
 * Products of a page row (GridSectionViewHolder's grid, the carousels' lists): each by its name, marked when on the
 * wishlist; a tap opens the product, a long press toggles it on the wishlist.
 */
class ProductListAdapter : RecyclerView.Adapter<ProductListAdapter.ProductHolder>() {
    var items: List<Product> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onItemClick: (Product) -> Unit = {}
    var onWishlistToggleClick: ((Product, Boolean) -> Unit)? = null
    var isOnWishlist: (Product) -> Boolean = { false }

    class ProductHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductHolder(TextView(parent.context).apply {
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    })

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = items[position]
        val onWishlist = isOnWishlist(product)
        holder.name.text = product.name
        holder.name.isSelected = onWishlist
        holder.name.setOnClickListener { onItemClick(product) }
        holder.name.setOnLongClickListener { onWishlistToggleClick?.invoke(product, !onWishlist); onWishlistToggleClick != null }
    }
}
