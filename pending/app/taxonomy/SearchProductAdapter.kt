/*
 * Shows products as cards and reports a tapped card through onProductClick. Each bind takes the
 * product at its position, sets the favorite flag when quantityOf returns more than zero, and
 * attaches a fresh click listener.
 */
package app.taxonomy

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ProductCardBinding
import com.renneno.ecommerce.data.api.models.Badge
import com.renneno.ecommerce.data.api.models.Product
import products.quantityOf
import recycler.BaseAdapter
import recycler.BaseViewHolder

class SearchProductAdapter(
    var onProductClick: (Product) -> Unit,
) : BaseAdapter() {

    var items: List<Product> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        return ProductViewHolder(ProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever creates ProductViewHolder.
        val productHolder = holder as ProductViewHolder
        val product = items[position]
        val productQuantity = product.quantityOf()
        val availabilityStatus: Badge? = product.availability?.firstOrNull()

        productHolder.binding.apply {
            favorite = productQuantity > 0
            this.product = product
            root.setOnClickListener { onProductClick(product) }
            // Applies the bound values at once so a recycled card never shows the previous
            // product.
            executePendingBindings()
        }
    }
}
