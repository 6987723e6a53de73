/*
 * Five holders for order detail rows, each pairing an inflated layout with plain properties that
 * executePendingBindings writes into its views. Callers set the properties and then call
 * executePendingBindings; assigning a property alone updates nothing. The status and product rows
 * also expose buttons, found once at construction, for callers to wire up.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.orders.getPaymentAvailability
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.OrderItem
import formatting.formatPrice
import pl.com.renneno.ecommerce.R

// The older order details' rows (declared nowhere; written from OrderDetailsAdapter): each binds its values on executePendingBindings.

/** The order's number, status and date, the packages' message; the payment retry shows where the order's payment can be made again. */
class StatusItemBinding(val root: View) {
    var order: Order? = null
    var date: String? = null
    val messageText: TextView = root.findViewById<TextView>(R.id.order_details_message)!!
    val actionButton: Button = root.findViewById<Button>(R.id.order_details_payment_retry)!!

    fun executePendingBindings() {
        root.findViewById<TextView>(R.id.order_details_number)!!.text = order?.incrementId
        root.findViewById<TextView>(R.id.order_details_status)!!.text = order?.labels?.statusLabel
        // date is shown exactly as given; no formatting happens here.
        root.findViewById<TextView>(R.id.order_details_date)!!.text = date
        messageText.text = order?.sfsPackages?.message
        val payment = order?.getPaymentAvailability()
        // The retry shows when either repayment flag is true: isRepaymentAvailable false with
        // isRepaymentWithDifferentMethodAvailable true still gives VISIBLE. A null order gives a
        // null availability and GONE.
        actionButton.visibility =
            if (payment != null && (payment.isRepaymentAvailable || payment.isRepaymentWithDifferentMethodAvailable)) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * When attach is true, LayoutInflater returns parent, so root would be parent and every
         * lookup would start there.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            StatusItemBinding(inflater.inflate(R.layout.status_item, parent, attach))
    }
}

/** How the order is paid. */
class PaymentItemBinding(val root: View) {
    var order: Order? = null

    fun executePendingBindings() {
        // A null order or payment method empties the text.
        root.findViewById<TextView>(R.id.order_details_payment_method)!!.text = order?.paymentMethod?.title
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            PaymentItemBinding(inflater.inflate(R.layout.payment_item, parent, attach))
    }
}

/** How the order is delivered: the method, where to (a point or a shop, or the address with its phone). */
class DeliveryItemBinding(val root: View) {
    var title: String? = null
    var subtitle: String? = null
    var label: String? = null
    var details: String? = null
    var address: String? = null
    var phone: String? = null

    fun executePendingBindings() {
        // Each of the six ids is paired with its string and handled the same way: the text is set,
        // and the view is GONE when the string is null or empty. Only truly empty strings count,
        // so "" hides a view while " " keeps it visible.
        mapOf(R.id.order_details_delivery_title to title, R.id.order_details_delivery_subtitle to subtitle,
            R.id.order_details_delivery_label to label, R.id.order_details_delivery_details to details,
            R.id.order_details_delivery_address to address, R.id.order_details_delivery_phone to phone).forEach { (id, text) ->
            root.findViewById<TextView>(id)!!.apply { this.text = text; visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE }
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            DeliveryItemBinding(inflater.inflate(R.layout.delivery_item, parent, attach))
    }
}

/** The order's total. */
class PriceItemBinding(val root: View) {
    var order: Order? = null

    fun executePendingBindings() {
        // The formatted grand total fills the order_details_total string's placeholder;
        // formatPrice receives null when the order or its prices are missing.
        root.findViewById<TextView>(R.id.order_details_total)!!.text =
            root.resources.getString(R.string.order_details_total, formatPrice(order?.prices?.grandTotal))
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            PriceItemBinding(inflater.inflate(R.layout.price_item, parent, attach))
    }
}

/** A line of the order: its name, SKU and quantity, and its add to cart. */
class ProductItemBinding(val root: View) {
    var item: OrderItem? = null
    var isExpanded: Boolean = false
    val addToCartButton: Button = root.findViewById<Button>(R.id.order_details_add_to_cart)!!

    fun executePendingBindings() {
        root.findViewById<TextView>(R.id.order_details_product_name)!!.text = item?.name
        root.findViewById<TextView>(R.id.order_details_product_sku)!!.text = item?.sku
        // A null item or null quantity formats as 0, so the row reads a quantity of 0 rather than
        // staying blank.
        root.findViewById<TextView>(R.id.order_details_product_quantity)!!.text =
            root.resources.getString(R.string.order_details_quantity, item?.quantity ?: 0)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ProductItemBinding(inflater.inflate(R.layout.product_item, parent, attach))
    }
}
