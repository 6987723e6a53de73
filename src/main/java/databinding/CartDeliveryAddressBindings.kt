package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.renneno.ecommerce.data.api.models.CartAddress
import pl.com.renneno.ecommerce.R

// The older cart delivery screen's address tiles (declared nowhere; written from CartDeliveryAddressAdapter): each binds
// its values on executePendingBindings.

/** A saved address: name, street, postcode and city, marked when it is the cart's; its edit button. */
class ItemCartDeliveryAddressBinding(val root: View) {
    var address: CartAddress? = null
    var isSelected: Boolean = false
    val editButton: Button = root.findViewById<Button>(R.id.cart_delivery_address_edit_button)!!

    fun executePendingBindings() {
        root.isSelected = isSelected
        root.findViewById<TextView>(R.id.cart_delivery_address_text)!!.text = address?.run {
            "$firstName $lastName\n${street.joinToString(" ")}\n$postcode $city"
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemCartDeliveryAddressBinding(inflater.inflate(R.layout.item_cart_delivery_address, parent, attach))
    }
}

/** The "add a new address" tile; with no saved addresses ([empty]) it spans the row. */
class ItemCartDeliveryNewAddressBinding(val root: View) {
    var empty: Boolean = false

    fun executePendingBindings() {
        root.layoutParams?.width = if (empty) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemCartDeliveryNewAddressBinding(inflater.inflate(R.layout.item_cart_delivery_new_address, parent, attach))
    }
}
