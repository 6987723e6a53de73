package adapters

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.Product
import loyaltyitems.LoyaltyHeaderItem
import loyaltyitems.LoyaltyOrderItem
import pl.com.renneno.ecommerce.R

/**
 * The orders list of the data-binding orders screens (written from its callers): with [isStationary] a first row that
 * starts adding a receipt, then the orders (a tap opens one), then the bestsellers under their header, each with its
 * add-to-cart and wishlist buttons. The subscription's payment history hands in its header and orders (by number).
 */
class OrdersAdapter(private val isStationary: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onOrderClick: (Order) -> Unit = {}
    var onProductClick: (Product) -> Unit = {}
    var onBestsellerClick: () -> Unit = {}
    var onAddToCartClick: (Product) -> Unit = {}
    var onWishListClick: (Product) -> Unit = {}
    var isOnWishList: (Product) -> Boolean = { false }
    var onReceiptStartClick: () -> Unit = {}

    var currentList: List<Any> = emptyList()
        private set

    var bestsellers: List<Product> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }

    fun submitList(list: List<Any>?) {
        currentList = list.orEmpty()
        notifyDataSetChanged()
    }

    /** The rows in order: receipt start, orders, the bestsellers' header, bestsellers. */
    private val rows: List<Any>
        get() = listOfNotNull(if (isStationary) Unit else null) + currentList + (if (bestsellers.isEmpty()) emptyList() else listOf(R.string.product_category_bestseller) + bestsellers)

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        row.removeAllViews()
        val context = row.context
        fun text(value: String, onClick: () -> Unit) = row.addView(TextView(context).apply { text = value; setOnClickListener { onClick() } })
        fun button(value: Int, onClick: () -> Unit) = row.addView(Button(context).apply { setText(value); setOnClickListener { onClick() } })
        when (val item = rows[position]) {
            Unit -> text(context.getString(R.string.orders_stationary_receipt_start), onReceiptStartClick)
            is Order -> text(context.getString(R.string.order_details_number_title, item.incrementId)) { onOrderClick(item) }
            is Int -> text(context.getString(item), onBestsellerClick)
            LoyaltyHeaderItem -> text(context.getString(R.string.loyalty_subscription_history_title)) {}
            is LoyaltyOrderItem -> text(context.getString(R.string.loyalty_subscription_history_order, item.order.incrementId)) {}
            is Product -> {
                text(item.name.orEmpty()) { onProductClick(item) }
                button(R.string.order_list_add_to_cart) { onAddToCartClick(item) }
                button(if (isOnWishList(item)) R.string.listing_wishlist_remove else R.string.listing_wishlist_add) { onWishListClick(item) }
            }
        }
    }
}
