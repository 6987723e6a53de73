/*
 * Builds the order details screen as one list with a fixed layout: a status row, a delivery row
 * and a payment row, then one row per ordered item, then a price summary row. getItemViewType maps
 * each position to a view type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it from the shared order and items fields. The adapter never calls notify
 * itself, so the caller must set order and items and then refresh the list. Taps are passed to the
 * three listener lambdas, which do nothing until the caller replaces them.
 */
package com.renneno.ecommerce.ui.modules.orderdetails

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.OrderItem
import com.renneno.ecommerce.data.api.models.Product
import databinding.DeliveryItemBinding
import databinding.PaymentItemBinding
import databinding.PriceItemBinding
import databinding.ProductItemBinding
import databinding.StatusItemBinding
import pl.com.renneno.ecommerce.R
import java.time.format.DateTimeFormatter

class OrderDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The header rows and the price row read this; while it is null, those rows are left unbound.
     */
    var order: Order? = null
    /**
     * Product rows read this list at offset 3, so its size directly changes getItemCount and the
     * position of the price row.
     */
    var items: List<OrderItem> = emptyList()

    /**
     * The default no-op lambdas let rows be bound safely before the screen assigns real handlers.
     */
    var onProductClickListener: (Product) -> Unit = {}
    var onAddToCartClickListener: (OrderItem) -> Unit = {}
    var onOrderPaymentRetryClickListener: (Order) -> Unit = {}

    // Status, delivery and payment rows, then one row per item, then the price summary
    override fun getItemCount(): Int = items.size + 4

    /**
     * Example with two items: the count is 6, so positions 3 and 4 are products and 5 is the price
     * row.
     */
    override fun getItemViewType(position: Int): Int =
        when (position) {
            0 -> ORDER_STATUS
            1 -> ORDER_DELIVERY
            2 -> ORDER_PAYMENT
            in 3 until 3 + items.size -> ORDER_PRODUCT
            else -> if (position == itemCount - 1) {
                ORDER_PRICE
            } else {
                // Only reached for a position outside 0 until itemCount.
                throw IllegalArgumentException()
            }
        }

    /**
     * Dispatches on the holder's class, not on the position, so each branch trusts that
     * onCreateViewHolder built the right holder for that view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {

            is StatusViewHolder -> {
                order?.let { order ->
                    holder.binding.apply {
                        this.order = order
                        // A null createdAt gives a null date, and the binding receives null.
                        date = order.createdAt?.format(
                            DateTimeFormatter.ofPattern("dd.MM.yyyy")
                        )
                        // Without this movement method, links in the message text would show but
                        // could not be tapped.
                        messageText.movementMethod = LinkMovementMethod.getInstance()
                        executePendingBindings()

                        // The lambda captures this bind's order, so a retry always reports the
                        // order that was shown when the row was bound.
                        actionButton.setOnClickListener {
                            onOrderPaymentRetryClickListener.invoke(order)
                        }
                    }
                }
            }

            is PaymentViewHolder -> {
                order?.let {
                    holder.binding.apply {
                        order = it
                        executePendingBindings()
                    }
                }
            }

            is DeliveryViewHolder -> {

                order?.let { order ->
                    val shippingMethod = order.shippingMethod

                    val orderInpost = order.shippingMethod?.method == CONSTANT_INPOST
                    val orderPickupPointDhl = order.shippingMethod?.method == CONSTANT_DHL
                    val orderPacketery = order.shippingMethod?.method == CONSTANT_PACKETERY

                    holder.binding.apply {
                        // Delivery views are reused, so fields that only some branches set are
                        // cleared first; otherwise a courier address could remain under a pickup
                        // method.
                        this.label = null
                        this.details = null
                        address = null
                        phone = null
                        // Checks run in order against the method code; any code that matches no
                        // constant, including a null method, falls through to the courier branch,
                        // which uses the shipping address.
                        if (shippingMethod?.method == CONSTANT_HD) {
                            shippingMethod?.let {
                                this.subtitle = ""
                                title = root.context.getString(R.string.cart_delivery_method_salon)
                                label = root.context.getString(R.string.cart_delivery_4f_shop)
                                details = it.destinationLabel

                            }
                        } else if (shippingMethod?.method == CONSTANT_CAFE) {
                            shippingMethod?.let {
                                this.subtitle = ""
                                title = root.context.getString(R.string.cart_delivery_method_cafe)
                                details = it.destinationLabel
                            }
                        } else if (orderPickupPointDhl) {
                            shippingMethod?.let {
                                this.subtitle = ""
                                title = root.context.getString(R.string.cart_delivery_method_dhl_point)
                                details = it.destinationLabel
                            }
                        } else if (orderInpost) {
                            shippingMethod?.let {
                                this.subtitle = ""
                                title = root.context.getString(R.string.cart_delivery_method_inpost)
                                details = it.destinationLabel
                            }
                        } else if (orderPacketery) {
                            shippingMethod?.let {
                                this.subtitle = ""
                                title = root.context.getString(R.string.cart_delivery_method_packetery_name)
                                details = it.destinationLabel
                            }
                        } else {
                            // If the shipping address is null, nothing is written here, and title
                            // and subtitle keep whatever the binding already held.
                            order.shippingAddress?.let { shippingAddress ->
                                this.subtitle = ""
                                title = root.context.getString(R.string.cart_delivery_method_courier)
                                label = root.context.getString(R.string.cart_summary_to_address)
                                details = "${shippingAddress.firstName} ${shippingAddress.lastName}"
                                address =
                                    "${shippingAddress.street?.firstOrNull()}, ${shippingAddress.postcode} ${shippingAddress.city}"
                                phone = shippingAddress.telephone
                            }
                        }
                        executePendingBindings()
                    }
                }
            }

            is PriceViewHolder -> {
                order?.let {
                    holder.binding.apply {
                        order = it
                        executePendingBindings()
                    }
                }
            }

            is ProductViewHolder -> {
                // Subtracts the three header rows, so position 3 maps to items[0].
                val item = items[position - 3]
                holder.binding.apply {
                    this.item = item
                    // Every bind collapses the row, so a reused view does not stay expanded for a
                    // different item.
                    isExpanded = false
                    executePendingBindings()

                    root.setOnClickListener { onProductClickListener.invoke(item.product!!) }
                    addToCartButton.setOnClickListener { onAddToCartClickListener.invoke(item) }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each view type from getItemViewType gets its own binding; an unknown type throws.
        return when (viewType) {
            ORDER_STATUS -> StatusViewHolder(
                StatusItemBinding.inflate(inflater, parent, false)
            )

            ORDER_PAYMENT -> PaymentViewHolder(
                PaymentItemBinding.inflate(inflater, parent, false)
            )

            ORDER_DELIVERY -> DeliveryViewHolder(
                DeliveryItemBinding.inflate(inflater, parent, false)
            )

            ORDER_PRICE -> PriceViewHolder(
                PriceItemBinding.inflate(inflater, parent, false)
            )

            ORDER_PRODUCT -> ProductViewHolder(
                ProductItemBinding.inflate(inflater, parent, false)
            )

            else -> throw IllegalArgumentException()
        }
    }

    private class StatusViewHolder(val binding: StatusItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class PaymentViewHolder(val binding: PaymentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class DeliveryViewHolder(val binding: DeliveryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class PriceViewHolder(val binding: PriceItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class ProductViewHolder(val binding: ProductItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/**
 * These IDs only need to be distinct from each other; the numbers do not affect the order of the
 * rows.
 */
private const val ORDER_STATUS = 1
private const val ORDER_PAYMENT = 2
private const val ORDER_DELIVERY = 3
private const val ORDER_PRICE = 5
private const val ORDER_PRODUCT = 4

/**
 * Values compared with shippingMethod.method to choose which delivery description is shown; they
 * are public, so other code can compare against the same codes.
 */
const val CONSTANT_HD = "store_pickup"
const val CONSTANT_CAFE = "cafestore"
const val CONSTANT_INPOST = "inpost"
const val CONSTANT_DHL = "dhl_service_points"
const val CONSTANT_PACKETERY = "packetery"
