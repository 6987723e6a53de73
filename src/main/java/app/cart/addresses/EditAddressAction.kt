/*
 * Action carrying an address to edit, printed by toString as Edit(address=...).
 */
package app.cart.addresses

import com.renneno.ecommerce.data.api.models.Address

data class EditAddressAction(
    val address: Address
) : ComponentBuilder {

    override fun toString(): String = "Edit(address=$address)"
}
