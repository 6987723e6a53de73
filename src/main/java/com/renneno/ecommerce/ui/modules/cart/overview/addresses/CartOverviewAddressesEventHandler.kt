/*
 * Handles the address screen's actions against its view model. A selection is written into
 * mutableState. A confirmation saves that selection to the cart as the delivery or billing
 * address, depending on the mode argument. Edit and clear both go to selectAddress. Confirmation
 * uses only the address already held in state, so a selection has to come first.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.addresses

import app.cart.addresses.CartAddressAction
import app.cart.addresses.ClearAddressEvent
import app.cart.addresses.ConfirmAddressEvent
import app.cart.addresses.EditAddressAction
import app.cart.addresses.SelectAddressAction
import app.ui5.toCartAddress
import kotlinx.coroutines.rx3.await as awaitListener
import kotlinx.coroutines.flow.update

class CartOverviewAddressesEventHandler(
    private val viewModel: CartOverviewAddressesViewModel,
) : (CartAddressAction) -> Unit {

    override fun invoke(event: CartAddressAction) {
        when (event) {

            is SelectAddressAction -> {
                viewModel.mutableState.update { state ->
                    state.copy(
                        selected = event.address
                    )
                }
            }

            ConfirmAddressEvent -> {
                // Confirm does nothing when no address is selected. The selection is read once
                // here, so changing it afterwards does not change the address being saved.
                viewModel.mutableState.value.selected?.let { address ->
                    viewModel.launchInViewModelScope(
                        tag = "cart_address_confirmation",
                        allowInterrupt = false,
                    ) {
                        viewModel.mutableState.update { it.copy(isLoading = true) }
                        // runCatching keeps a failed repository call from skipping the isLoading
                        // reset below. The error is passed to handleCoroutineException instead of
                        // being thrown.
                        val result = runCatching {
                            when (viewModel.modeArgument.mode) {
                                CartOverviewAddressesMode.DELIVERY -> {
                                    viewModel.cartRepository.updateAddress(address.toCartAddress())
                                        .awaitListener()
                                }
                                CartOverviewAddressesMode.BILLING -> {
                                    viewModel.cartRepository.setBillingAddress(address.toCartAddress())
                                        .awaitListener()
                                }
                            }
                        }
                        result.exceptionOrNull()?.let { e ->
                            viewModel.handleCoroutineException(e)
                        }
                        // Only a successful save sets isSuccess and calls retry; this handler
                        // never sets isSuccess back to false.
                        if (result.isSuccess) {
                            viewModel.mutableState.update { it.copy(isSuccess = true) }
                            viewModel.retry()
                        }
                        // isLoading is cleared whether the save succeeded or failed.
                        viewModel.mutableState.update { it.copy(isLoading = false) }
                    }
                }

            }

            is EditAddressAction -> {
                viewModel.selectAddress(event.address)
            }

            ClearAddressEvent -> {
                viewModel.selectAddress(null)
            }

        }
    }

}
