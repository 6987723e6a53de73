/*
 * Fetches the cart and the customer's saved addresses, then selects the saved address that matches
 * the cart's current one for the mode. isLoading is set for the whole run, and any failure goes to
 * handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.addresses

import extensions.awaitListener
import extensions.toCartAddress
import kotlinx.coroutines.flow.update

/**
 * Load available addresses, and select an address that corresponds to the current delivery or billing address
 */
class CartOverviewAddressesLoadData(
    private val viewModel: CartOverviewAddressesViewModel
) {

    suspend operator fun invoke() {
        viewModel.mutableState.update { it.copy(isLoading = true) }
        val result = runCatching {
            // If the cart or the address fetch fails, the items and selection in state stay
            // unchanged.
            val cart = viewModel.cartRepository.getCart().awaitListener()
            val addresses = viewModel.accountRepository.getCustomerAddresses()
            val currentAddress = when (viewModel.modeArgument.mode) {
                CartOverviewAddressesMode.DELIVERY ->
                    viewModel.cartHelper.getCurrentAddress(cart)?.toCartAddress()
                CartOverviewAddressesMode.BILLING ->
                    cart.billingAddress.toCartAddress()
            }
            addresses to currentAddress
        }
        result.exceptionOrNull()?.let { e ->
            viewModel.handleCoroutineException(
                error = e,
            )
        }
        // Matching compares the converted cart forms. The first equal address wins, and if none
        // match, selected becomes null.
        result.getOrNull()?.let { (addresses, currentAddress) ->
            val selected = addresses.firstOrNull { address ->
                address.toCartAddress() == currentAddress
            }

            viewModel.mutableState.update { state ->
                state.copy(items = addresses, selected = selected)
            }
        }
        // isLoading is reset after success or failure alike.
        viewModel.mutableState.update { it.copy(isLoading = false) }
    }

}
