/*
 * Builds a checkout summary as a single RecyclerView list: an indicator row, one row per cart
 * product, then delivery, payment and comment rows, up to two optional agreement rows, and a
 * details row. getItemCount and getItemViewType derive that layout from products.size and the
 * hasAgreement and hasTrustmateAgreement flags. onCreateViewHolder inflates one binding per type,
 * and onBindViewHolder fills it from the adapter's public fields. The host sets those fields and
 * lambdas, then calls submitList, whose notifyDataSetChanged is the only refresh here, so other
 * field changes appear only after a later notify. Clicks and check changes go back out through the
 * lambdas or through helper listeners that are handed the adapter.
 */
package com.renneno.ecommerce.ui.modules.cartsummary

import addressedit.AddressEditClickListener
import agreementsettings.AgreementSettingsTwoCheckedChangeListener
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.CartShowroom
import com.renneno.ecommerce.data.api.models.DhlPoint
import com.renneno.ecommerce.data.api.models.InpostPoint
import com.renneno.ecommerce.data.api.models.PacketeryPoint
import databinding.ItemCartSummaryAgreementBinding
import databinding.ItemCartSummaryAgreementTrustmateBinding
import databinding.ItemCartSummaryCommentBinding
import databinding.ItemCartSummaryDeliveryBinding
import databinding.ItemCartSummaryDetailsBinding
import databinding.ItemCartSummaryIndicatorBinding
import databinding.ItemCartSummaryPaymentBinding
import databinding.ItemCartSummaryProductBinding
import pl.com.renneno.ecommerce.R
import summarylisteners.CommentTextWatcher
import util.ShowroomAddressJoiner

/**
 * Holds all row state in plain mutable properties rather than a diffed list, so every row is
 * rebuilt from these fields whenever the list is notified.
 */
internal class CartSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when deliveryMethod selects the matching pickup branch; if it is null there, that
     * branch sets nothing.
     */
    var salonShowroom: CartShowroom? = null
    var cafeShowroom: CartShowroom? = null
    var inpostPoint: InpostPoint? = null
    var dhlPoint: DhlPoint? = null
    var packeteryPoint: PacketeryPoint? = null
    /**
     * Compared against fixed literal strings in onBindViewHolder; null or any unmatched value
     * falls through to the courier branch, which reads the cart's first shipping address.
     */
    var deliveryMethod: String? = null
    var cart: Cart? = null
    /**
     * Together with hasAgreement, this adds or removes a row, so it shifts the positions of every
     * row after the comment row and must not change without a notify.
     */
    var hasTrustmateAgreement: Boolean = false
    /**
     * Only seeds the checkbox state on bind; nothing in this code writes it back when the user
     * checks the box.
     */
    var agreementChecked: Boolean = false
    var hasAgreement: Boolean = false
    var commentExpanded: Boolean = false

    /**
     * Default no-op lambdas let the adapter invoke any listener before the host has assigned one.
     */
    var onAgreementCheckListener: (Boolean) -> Unit = { _ -> }

    var onAgreementTrustmateCheckListener: (Boolean) -> Unit = { _ -> }

    var onCommentListener: (String) -> Unit = { _ -> }

    /**
     * The click handlers below read these properties when the click happens, not when the row is
     * bound, so reassigning a listener later still takes effect without rebinding.
     */
    var onAgreementClickListener: () -> Unit = { }

    var onDeliveryAddressEditClickListener: () -> Unit = { }

    var onPaymentEditClickListener: () -> Unit = { }

    /**
     * Replaced wholesale by submitList; its size fixes where every row after the products sits.
     */
    var products: List<CartProduct> = emptyList()

    /**
     * For example, 2 products with only hasTrustmateAgreement set give 1 + 2 + 0 + 1 + 4 = 8 rows,
     * at positions 0 to 7.
     */
    override fun getItemCount(): Int = 1 + products.size + (if (hasAgreement) 1 else 0) + (if (hasTrustmateAgreement) 1 else 0) + 4 // indicator + agreement + trustmate + delivery + payment + comment + details

    /**
     * Row order is indicator, products, delivery, payment, comment, optional agreement, optional
     * second agreement, details. With 2 products, hasAgreement false and hasTrustmateAgreement
     * true: 3 is delivery, 4 payment, 5 comment, 6 the second agreement (6 + 0 = 6), and 7 details
     * (6 + 0 + 1 = 7).
     */
    override fun getItemViewType(position: Int) = when {
        position == 0 -> VIEW_TYPE_INDICATOR
        (position - 1) < products.size -> VIEW_TYPE_PRODUCT
        // Reached only once position - 1 >= products.size, so this is the first row after the
        // products.
        position == 1 + products.size -> VIEW_TYPE_DELIVERY
        position == 1 + products.size + 1 -> VIEW_TYPE_PAYMENT
        position == 1 + products.size + 2 -> VIEW_TYPE_COMMENT
        position == 1 + products.size + 3 && hasAgreement -> VIEW_TYPE_AGREEMENT
        position == 1 + products.size + 3 + (if(!hasAgreement) 0 else 1) && hasTrustmateAgreement -> VIEW_TYPE_AGREEMENT_TRUSTMATE
        // Each optional row adds 1 only when its flag is set, which keeps details last and
        // consistent with getItemCount.
        position == 1 + products.size + 3 + (if(!hasAgreement) 0 else 1) + (if(!hasTrustmateAgreement) 0 else 1) -> VIEW_TYPE_DETAILS
        else -> throw IllegalArgumentException()
    }

    /**
     * Dispatches on the holder's class rather than on position, except for products, where
     * position - 1 indexes the list. The indicator holder has no branch, so its row stays as
     * inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ProductViewHolder -> {
                val product = products[position - 1]
                // A missing price counts as 0, so with no regular price the product is never shown
                // as discounted. For example, regular 100 against 80 including tax gives true.
                val hasDiscount = (product.product.price?.regularPrice?.amount?.value
                    ?: 0f) > (product.priceInclTax?.value ?: 0f)
                holder.binding.apply {
                    this.product = product
                    discounted = hasDiscount
                    // Applies the bound values right away, so the row has its final content before
                    // RecyclerView measures it.
                    executePendingBindings()
                    // OR-ing the flag is idempotent, so rebinding a recycled row keeps the
                    // strike-through without toggling it.
                    oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
            is DeliveryViewHolder -> {
                // With no cart, nothing is bound and the edit button gets no click handler.
                cart?.let { cart ->

                    val hasInpostPoint = deliveryMethod == "inpost"
                    // Each flag tests deliveryMethod for a different literal, so at most one is
                    // true and the order of the when branches below does not decide between them.
                    val hasSalonPoint = deliveryMethod == "store_pickup"
                    val hasCafePoint = deliveryMethod == "cafestore"
                    val hasDhlPoint = deliveryMethod == "dhl_service_points"
                    val hasPacketeryPoint = deliveryMethod == "packetery"

                    // Copied into locals because Kotlin will not smart-cast a mutable property
                    // after a null check, but it will smart-cast a local val.
                    val deliverySalon = salonShowroom
                    val deliveryCafe = cafeShowroom

                    holder.binding.apply {
                        // Holders are recycled and each branch fills only some lines, so clearing
                        // them first keeps a previous binding's text from showing.
                        line1 = null
                        line2 = null
                        line3 = null

                        when {

                            hasSalonPoint -> if (deliverySalon != null) {
                                header = ""
                                title = root.context.getString(R.string.cart_delivery_method_salon)
                                subtitle = root.context.getString(R.string.cart_delivery_4f_shop)
                                line1 = ShowroomAddressJoiner.join(
                                    deliverySalon.address,
                                    ", ",
                                    deliverySalon.postcode,
                                    " ",
                                    deliverySalon.city
                                )
                            }

                            hasCafePoint -> if (deliveryCafe != null) {
                                header = ""
                                title = root.context.getString(R.string.cart_delivery_method_cafe)
                                subtitle = null
                                line1 = ShowroomAddressJoiner.join(deliveryCafe.address, ", ", deliveryCafe.postcode, " ", deliveryCafe.city)
                            }

                            hasDhlPoint -> {
                                val point = dhlPoint
                                if (point != null) {
                                    header = ""
                                    title = root.context.getString(R.string.cart_delivery_method_dhl_point)
                                    subtitle = point.name
                                    // The separators here come in a different order from the
                                    // showroom branches: street, then a space, then postcode, then
                                    // a comma before the city.
                                    line1 = ShowroomAddressJoiner.join(point.street, " ", point.postcode, ", ", point.city)
                                }
                            }

                            hasInpostPoint -> {
                                val inpost = inpostPoint
                                if (inpost != null) {
                                    header = ""
                                    title = root.context.getString(R.string.cart_delivery_method_inpost)
                                    subtitle = inpost.name
                                    line1 = inpost.description
                                    // This branch fills line2 with the street address, while line1
                                    // carries the point's description.
                                    line2 = ShowroomAddressJoiner.join(inpost.street, " ", inpost.buildingNumber, ", ", inpost.city)
                                }
                            }

                            hasPacketeryPoint -> {
                                val pick = packeteryPoint
                                if (pick != null) {
                                    header = ""
                                    title = root.context.getString(R.string.cart_delivery_method_packetery_name)
                                    subtitle = pick.name
                                    line1 = pick.place
                                }
                            }

                            else -> {
                                // Requires the cart to have at least one shipping address;
                                // indexing an empty list throws.
                                val deliveryAddress = cart.shippingAddresses[0]
                                deliveryAddress.run {
                                    header = ""
                                    title = root.context.getString(R.string.cart_delivery_method_courier)
                                    subtitle =
                                        root.context.getString(R.string.cart_summary_to_address)
                                    line1 = "$firstName $lastName"
                                    // Only the first street entry is used; a null or empty street
                                    // list passes null to the joiner.
                                    line2 = ShowroomAddressJoiner.join(street?.firstOrNull(), ", ", postcode, " ", city)
                                    line3 = telephone
                                }
                            }
                        }
                        // Flushes the header, title and line values before the click handler is
                        // wired and the row is laid out.
                        executePendingBindings()
                        editButton.setOnClickListener {
                            onDeliveryAddressEditClickListener()
                        }
                    }

                }
            }
            is PaymentViewHolder -> {
                holder.binding.apply {
                    // Qualified because, inside apply, a bare cart resolves to the binding's own
                    // cart variable, not the adapter's field.
                    this.cart = this@CartSummaryAdapter.cart
                    executePendingBindings()
                    editButton.setOnClickListener { onPaymentEditClickListener() }
                }
            }
            is CommentViewHolder -> {
                holder.binding.apply {
                    toggleButton.setOnClickListener {
                        // Reads the adapter-wide flag before flipping it: a collapsed comment gets
                        // focus as it opens, and an expanded one loses focus as it closes.
                        if (!commentExpanded) commentInput.requestFocus()
                        else commentInput.clearFocus()
                        commentExpanded = !commentExpanded
                        // Toggles by the container's current visibility rather than by
                        // commentExpanded, so the view state and the flag are tracked separately.
                        toggleCommentVisibility(holder)
                    }
                    clearButton.setOnClickListener {
                        // The input is cleared by setting null text.
                        commentInput.text = null
                    }
                    // The watcher is handed the adapter and this binding.
                    commentInput.addTextChangedListener(CommentTextWatcher(this@CartSummaryAdapter, this@apply))

                    executePendingBindings()
                }
            }
            is AgreementViewHolder -> {
                holder.binding.apply {
                    // No executePendingBindings follows, so the checked state is applied on the
                    // binding's next pending pass rather than immediately.
                    checked = agreementChecked
                    label.setOnClickListener { onAgreementClickListener() }
                    // Both agreement rows hand the same listener type this binding and the
                    // adapter.
                    checkbox.setOnCheckedChangeListener(AgreementSettingsTwoCheckedChangeListener(this@apply, this@CartSummaryAdapter))
                }
            }
            is TrustmateAgreementViewHolder -> {
                holder.binding.apply {
                    checkbox.setOnCheckedChangeListener(AgreementSettingsTwoCheckedChangeListener(this@apply, this@CartSummaryAdapter))
                    // The label click goes to a listener built from this binding and the adapter,
                    // not to onAgreementClickListener.
                    label.setOnClickListener(AddressEditClickListener(this@apply, this@CartSummaryAdapter))
                }
            }
            is DetailsViewHolder -> {
                holder.binding.apply {
                    // The left side is the binding's cart variable; the right side is the
                    // adapter's field.
                    cart = this@CartSummaryAdapter.cart
                    executePendingBindings()
                }
            }
        }
    }

    /** The cart's rows (declared nowhere; written from the fragment's call): its products, delivery, payment and totals. */
    fun submitList(cart: Cart) {
        // Only cart and products are updated here; the delivery fields, points and agreement flags
        // must already be set, since this notify is what redraws them.
        this.cart = cart
        products = cart.items
        // A full refresh is used because a change in product count moves every row after the
        // products.
        notifyDataSetChanged()
    }

    /**
     * Each branch sets the toggle button's text along with the visibility, keeping the button in
     * step with the container.
     */
    fun toggleCommentVisibility(commentHolder: CommentViewHolder) {
        commentHolder.binding.apply {
            if (commentContainer.visibility == View.VISIBLE) {
                commentContainer.visibility = View.GONE
                toggleButton.text = ""
            }
            else {
                commentContainer.visibility = View.VISIBLE
                toggleButton.text = ""
            }
        }
    }

    /**
     * viewType comes from getItemViewType; any other value throws rather than returning a
     * placeholder holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_INDICATOR -> IndicatorViewHolder.create(inflater, parent)
            VIEW_TYPE_PRODUCT -> ProductViewHolder.create(inflater, parent)
            VIEW_TYPE_DELIVERY -> DeliveryViewHolder.create(inflater, parent)
            VIEW_TYPE_PAYMENT -> PaymentViewHolder.create(inflater, parent)
            VIEW_TYPE_COMMENT -> CommentViewHolder.create(inflater, parent)
            VIEW_TYPE_AGREEMENT -> AgreementViewHolder.create(inflater, parent)
            VIEW_TYPE_AGREEMENT_TRUSTMATE -> TrustmateAgreementViewHolder.create(inflater, parent)
            VIEW_TYPE_DETAILS -> DetailsViewHolder.create(inflater, parent)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Keeps no reference to its binding, since the indicator row is never rebound.
     */
    class IndicatorViewHolder(binding: ItemCartSummaryIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Passes the parent so the layout's params resolve against it, but does not attach the
             * view (attachToRoot false), because RecyclerView adds holder views itself.
             */
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                IndicatorViewHolder(
                    ItemCartSummaryIndicatorBinding.inflate(inflater, parent, false)
                )
        }
    }

    /**
     * Unlike the indicator holder, this and the other holders below expose their binding, because
     * onBindViewHolder writes into it.
     */
    class ProductViewHolder(val binding: ItemCartSummaryProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                ProductViewHolder(
                    ItemCartSummaryProductBinding.inflate(inflater, parent, false)
                )
        }
    }

    class DeliveryViewHolder(val binding: ItemCartSummaryDeliveryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                DeliveryViewHolder(
                    ItemCartSummaryDeliveryBinding.inflate(inflater, parent, false)
                )
        }
    }

    class PaymentViewHolder(val binding: ItemCartSummaryPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                PaymentViewHolder(
                    ItemCartSummaryPaymentBinding.inflate(inflater, parent, false)
                )
        }
    }

    class CommentViewHolder(val binding: ItemCartSummaryCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                CommentViewHolder(
                    ItemCartSummaryCommentBinding.inflate(inflater, parent, false)
                )
        }
    }

    class AgreementViewHolder(val binding: ItemCartSummaryAgreementBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                AgreementViewHolder(
                    ItemCartSummaryAgreementBinding.inflate(inflater, parent, false)
                )
        }
    }

    class TrustmateAgreementViewHolder(val binding: ItemCartSummaryAgreementTrustmateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                TrustmateAgreementViewHolder(
                    ItemCartSummaryAgreementTrustmateBinding.inflate(inflater, parent, false)
                )
        }
    }

    class DetailsViewHolder(val binding: ItemCartSummaryDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                DetailsViewHolder(
                    ItemCartSummaryDetailsBinding.inflate(inflater, parent, false)
                )
        }
    }

    /**
     * These ids need only be distinct; getItemViewType returns them and onCreateViewHolder maps
     * each one back to its holder.
     */
    companion object {
        internal const val VIEW_TYPE_INDICATOR = 1
        internal const val VIEW_TYPE_PRODUCT = 2
        internal const val VIEW_TYPE_DELIVERY = 3
        internal const val VIEW_TYPE_PAYMENT = 4
        internal const val VIEW_TYPE_COMMENT = 5
        internal const val VIEW_TYPE_AGREEMENT = 6
        internal const val VIEW_TYPE_AGREEMENT_TRUSTMATE = 7
        internal const val VIEW_TYPE_DETAILS = 8
    }
}
