/*
 * Defines an abstract base and eight row bindings for the checkout summary list. The base tags
 * each root with its binding, always reports pending bindings, and gives rows a lookup shortcut
 * and a price formatter. Subclasses keep their data in plain fields and copy it to the views in
 * executeBindings, while rows with buttons or inputs only expose those views. When attach is true,
 * a row's inflate wraps the parent that LayoutInflater returns instead of the new row view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Price
import pl.com.renneno.ecommerce.R

/*
 * The older checkout summary's row bindings (declared nowhere; written from its adapter), each over its layout; a row
 * inflates itself.
 */

/** A bound row: the views it finds and the data it shows when bound. */
abstract class CartSummaryRowBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {
    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() = requestRebind()

    /**
     * This returns true whether or not any field changed since the last pass.
     */
    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    /**
     * Rows without data fields, such as the indicator and the comment, keep this empty pass.
     */
    override fun executeBindings() = Unit

    /**
     * Searches the root on every call and throws if the id is absent. Fields that call it in their
     * initialisers resolve their view once, at construction.
     */
    fun text(id: Int): TextView = root.findViewById<TextView>(id)!!

    /**
     * Example for shown(): value 12.5 with currency EUR gives "12.5 EUR", and a null value gives
     * "0.0 EUR". A null currency leaves "12.5" after the trim. A null Price gives the empty
     * string.
     */
    companion object {
        /** A price as the summary shows it: its amount and currency. */
        fun Price?.shown(): String = this?.let { "${it.value ?: 0f} ${it.currency.orEmpty()}".trim() }.orEmpty()
    }
}

/** The checkout's step indicator (the summary step). */
class ItemCartSummaryIndicatorBinding(root: View) : CartSummaryRowBinding(root) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemCartSummaryIndicatorBinding(inflater.inflate(R.layout.item_cart_summary_indicator, parent, attach))
    }
}

/** A cart line: name, quantity, price, and the regular price struck through when [discounted]. */
class ItemCartSummaryProductBinding(root: View) : CartSummaryRowBinding(root) {
    /**
     * Both fields are read only in executeBindings, so set them before starting a binding pass.
     */
    var product: CartProduct? = null
    var discounted: Boolean = false
    val oldPrice: TextView = text(R.id.item_cart_summary_old_price)

    override fun executeBindings() {
        val line = product
        text(R.id.item_cart_summary_product_name).text = line?.product?.name
        text(R.id.item_cart_summary_product_quantity).text = line?.quantity?.toString()
        text(R.id.item_cart_summary_product_price).text = line?.priceInclTax.shown()
        // Formats the regular price the same way as shown(). When there is no regular price it
        // yields null instead of the empty string.
        oldPrice.text = line?.product?.price?.regularPrice?.amount?.let { "${it.value ?: 0f} ${it.currency.orEmpty()}".trim() }
        // Visibility depends only on discounted, not on whether a regular price exists.
        oldPrice.visibility = if (discounted) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemCartSummaryProductBinding(inflater.inflate(R.layout.item_cart_summary_product, parent, attach))
    }
}

/** The delivery: the method, where to, up to three address lines, and its edit button. */
class ItemCartSummaryDeliveryBinding(root: View) : CartSummaryRowBinding(root) {
    /**
     * The six texts are shown or hidden one by one in executeBindings.
     */
    var header: String? = null
    var title: String? = null
    var subtitle: String? = null
    var line1: String? = null
    var line2: String? = null
    var line3: String? = null
    val editButton: View = root.findViewById(R.id.item_cart_summary_delivery_edit)!!

    override fun executeBindings() {
        listOf(
            R.id.item_cart_summary_delivery_header to header, R.id.item_cart_summary_delivery_title to title,
            R.id.item_cart_summary_delivery_subtitle to subtitle, R.id.item_cart_summary_delivery_line1 to line1,
            R.id.item_cart_summary_delivery_line2 to line2, R.id.item_cart_summary_delivery_line3 to line3,
        ).forEach { (id, value) ->
            text(id).text = value
            // Example: if line2 is null or "", it becomes GONE, so an address with fewer lines
            // leaves no gap between the others.
            text(id).visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemCartSummaryDeliveryBinding(inflater.inflate(R.layout.item_cart_summary_delivery, parent, attach))
    }
}

/** The payment: the cart's chosen method and its edit button. */
class ItemCartSummaryPaymentBinding(root: View) : CartSummaryRowBinding(root) {
    var cart: Cart? = null
    val editButton: View = root.findViewById(R.id.item_cart_summary_payment_edit)!!

    override fun executeBindings() {
        // A null cart, or a cart with no selected payment method, leaves the label blank.
        text(R.id.item_cart_summary_payment_method).text = cart?.selectedPaymentMethod?.title
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemCartSummaryPaymentBinding(inflater.inflate(R.layout.item_cart_summary_payment, parent, attach))
    }
}

/** The order's comment: a toggle showing its input, the input and its clear button. */
class ItemCartSummaryCommentBinding(root: View) : CartSummaryRowBinding(root) {
    /**
     * This row only exposes its views. Toggling the input, clearing it and reading the comment are
     * left to whoever holds the binding.
     */
    val toggleButton: TextView = text(R.id.item_cart_summary_comment_toggle)
    val clearButton: View = root.findViewById(R.id.item_cart_summary_comment_clear)!!
    val commentInput: EditText = root.findViewById(R.id.item_cart_summary_comment_input)!!
    val commentContainer: View = root.findViewById(R.id.item_cart_summary_comment_container)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemCartSummaryCommentBinding(inflater.inflate(R.layout.item_cart_summary_comment, parent, attach))
    }
}

/** The terms' agreement: its box ([checked]) and its label, which opens the terms. */
class ItemCartSummaryAgreementBinding(root: View) : CartSummaryRowBinding(root) {
    /**
     * Setting this field also sets the box, and the comparison skips a redundant setChecked. A tap
     * on the box changes only the CheckBox, not this field.
     */
    var checked: Boolean = false
        set(value) { field = value; if (checkbox.isChecked != value) checkbox.isChecked = value }
    val label: TextView = text(R.id.item_cart_summary_agreement_label)
    val checkbox: CheckBox = root.findViewById(R.id.item_cart_summary_agreement_checkbox)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemCartSummaryAgreementBinding(inflater.inflate(R.layout.item_cart_summary_agreement, parent, attach))
    }
}

/** Trustmate's review agreement: its box and label. */
class ItemCartSummaryAgreementTrustmateBinding(root: View) : CartSummaryRowBinding(root) {
    /**
     * Like the terms row, this row only exposes its box and label. No field mirrors the box's
     * state.
     */
    val label: TextView = text(R.id.item_cart_summary_trustmate_label)
    val checkbox: CheckBox = root.findViewById(R.id.item_cart_summary_trustmate_checkbox)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemCartSummaryAgreementTrustmateBinding(inflater.inflate(R.layout.item_cart_summary_agreement_trustmate, parent, attach))
    }
}

/** The totals: products, delivery and the grand total. */
class ItemCartSummaryDetailsBinding(root: View) : CartSummaryRowBinding(root) {
    var cart: Cart? = null

    override fun executeBindings() {
        val prices = cart?.prices
        // The delivery cost comes from the first shipping address's selected method. A cart
        // without addresses leaves the delivery amount blank.
        val method = cart?.shippingAddresses?.firstOrNull()?.selectedShippingMethod
        text(R.id.item_cart_summary_details_products).text = prices?.subtotalIncludingTax.shown()
        text(R.id.item_cart_summary_details_delivery).text = method?.amount.shown()
        // Each total goes through shown(), so a missing price is shown as an empty label, not as
        // zero.
        text(R.id.item_cart_summary_details_total).text = prices?.grandTotal.shown()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemCartSummaryDetailsBinding(inflater.inflate(R.layout.item_cart_summary_details, parent, attach))
    }
}
