package com.renneno.ecommerce.ui.modules.account.orders.details.products

import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.models.OrderItem
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.orders.details.OrderDetailsItem.OrderProductsInPackageItems

/** A line of the package in the list: the line, its add-to-cart and its product's opening. */
class OrderProductRow(
    val entry: OrderProductsInPackageItems,
    val onAddToCart: (OrderItem) -> Any?,
    val onProductClick: (Product) -> Any?,
)

/** A line's row (the list adapter's mode 4): the name and count, a tap opening the product, and "Add to cart". */
class OrderProductRowHolder(private val row: android.widget.LinearLayout) : androidx.recyclerview.widget.RecyclerView.ViewHolder(row) {
    private val name = android.widget.TextView(row.context)
    private val quantity = android.widget.TextView(row.context)
    private val addToCart = android.widget.Button(row.context).apply { setText(R.string.order_list_add_to_cart) }

    init {
        row.orientation = android.widget.LinearLayout.VERTICAL
        row.addView(name)
        row.addView(quantity)
        row.addView(addToCart)
    }

    fun bind(item: OrderProductRow) {
        name.text = item.entry.item.name
        quantity.text = row.context.getString(R.string.order_products_quantity, item.entry.item.quantity)
        row.setOnClickListener { item.entry.item.product?.let(item.onProductClick) }
        addToCart.setOnClickListener { item.onAddToCart(item.entry.item) }
    }
}
