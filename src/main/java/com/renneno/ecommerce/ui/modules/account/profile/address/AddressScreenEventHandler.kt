/*
 * Turns address screen events into view model actions. Retry reloads, adding posts a navigation
 * command with no address, and editing posts that command with the matching address from the
 * loaded list.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address

import address.ActionAddressToNewAddress as AddressCommand
import address.AddAddressClicked
import address.AddressUiEvent
import address.EditAddressClicked
import address.RetryClicked

class AddressScreenEventHandler(
    private val viewModel: AddressViewModel,
) : (AddressUiEvent) -> Unit {
    override fun invoke(event: AddressUiEvent) {
        when (event) {
            RetryClicked -> viewModel.retry()
            AddAddressClicked -> {
                // Null is passed as the address, so no existing address travels with this command.
                viewModel.postCommand(AddressCommand(null))
            }

            is EditAddressClicked -> {
                // Only the id travels with the event; the full address comes from the loaded list.
                viewModel.addresses?.find { it.id == event.address.id }?.let {
                    // Reached only when the loaded list holds an address with the event's id. A
                    // null list or no match posts nothing.
                    viewModel.postCommand(
                        AddressCommand(
                            addressToEdit = it,
                        )
                    )
                }
            }
        }
    }
}
