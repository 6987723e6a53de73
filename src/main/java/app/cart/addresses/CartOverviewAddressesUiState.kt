/*
 * Immutable screen state: loading and success flags, the listed addresses and the selected one, if
 * any.
 */
package app.cart.addresses

import com.renneno.ecommerce.data.api.models.Address

data class CartOverviewAddressesUiState(
    val isLoading: Boolean,
    val isSuccess: Boolean,
    val items: List<Address>,
    val selected: Address?,
)
