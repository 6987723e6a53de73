package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.orders.getPaymentAvailability
import com.renneno.ecommerce.data.api.models.Order
import pl.com.renneno.ecommerce.R

// The older order list's rows (declared nowhere; written from OrderAdapter): each binds its values on executePendingBindings.

/**
 * An order: its number, date and count of items; the payment retry shows where the order's payment can be made again (as the order list rules it),
 * the review link where products of it are still to be reviewed.
 */
class ItemOrderBinding(val root: View) {
    var order: Order? = null
    var itemsCount: Int = 0
    var date: String? = null
    var reviewCount: Int = 0
    val retryButton: Button = root.findViewById<Button>(R.id.order_retry_button)!!
    val reviewButton: Button = root.findViewById<Button>(R.id.order_review_button)!!

    fun executePendingBindings() {
        root.findViewById<TextView>(R.id.order_number)!!.text = order?.incrementId
        root.findViewById<TextView>(R.id.order_date)!!.text = date
        root.findViewById<TextView>(R.id.order_items_count)!!.text =
            root.resources.getQuantityString(R.plurals.order_items_count, itemsCount, itemsCount)
        val payment = order?.getPaymentAvailability()
        retryButton.visibility =
            if (payment != null && (payment.isRepaymentAvailable || payment.isRepaymentWithDifferentMethodAvailable)) View.VISIBLE else View.GONE
        reviewButton.text = root.resources.getQuantityString(R.plurals.order_review_products, reviewCount)
        reviewButton.visibility = if (reviewCount > 0) View.VISIBLE else View.GONE
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemOrderBinding(inflater.inflate(R.layout.item_order, parent, attach))
    }
}

/** A date over the orders of that day. */
class ItemOrderDateHeaderBinding(val root: TextView) {
    var date: String? = null

    fun executePendingBindings() { root.text = date }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemOrderDateHeaderBinding(TextView(parent.context))
    }
}

/** The customer has no orders yet. */
class ItemOrderEmptyBinding(val root: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemOrderEmptyBinding(TextView(parent.context).apply { setText(R.string.order_empty_title) })
    }
}

/** A titled carousel of products with its "show all". */
class ItemCartCarouselBinding(val root: View) {
    var title: String? = null
    val showAllButton: Button = root.findViewById<Button>(R.id.carousel_show_all)!!
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.carousel_list)!!
    /** Whether "show all" shows (the taxonomy's element carousel); null leaves it as it is. */
    var showAllVisible: Boolean? = null

    fun executePendingBindings() {
        root.findViewById<TextView>(R.id.carousel_title)!!.text = title
        showAllVisible?.let { showAllButton.visibility = if (it) View.VISIBLE else View.GONE }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemCartCarouselBinding(inflater.inflate(R.layout.item_cart_carousel, parent, attach))
    }
}
