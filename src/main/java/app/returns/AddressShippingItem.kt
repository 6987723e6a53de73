/*
 * A return shipping details list item of type ADDRESS_SHIPPING that holds an address, whether that
 * address is valid, and a callback that receives the address to edit.
 */
package app.returns

import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShippingDetailsItemType

data class AddressShippingItem(
    val address: CartAddress,
    val isAddressValid: Boolean,
    val onShippingAddressEdit: (CartAddress) -> Unit
) : ReturnShippingDetailsItem(ReturnShippingDetailsItemType.ADDRESS_SHIPPING) {

    override fun toString(): String =
        "AddressShipping(address=$address, isAddressValid=$isAddressValid, onShippingAddressEdit=$onShippingAddressEdit)"
}
