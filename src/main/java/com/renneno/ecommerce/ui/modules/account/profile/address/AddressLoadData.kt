/*
 * Fetches the customer's addresses from the account repository and keeps the raw list on the view
 * model. It then publishes mapped items, sorted by id, to the state flow.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address

import kotlinx.coroutines.flow.update

class AddressLoadData(
    private val viewModel: AddressViewModel,
) {

    suspend operator fun invoke() {
        val stateFlow = viewModel.stateFlow
        try {
            // The raw list is stored so AddressScreenEventHandler can look up the full address for
            // an edit.
            viewModel.addresses = viewModel.accountRepository.getCustomerAddresses()
            stateFlow.update {
                // A null result becomes an empty list, and addresses that toAddressItem maps to
                // null are dropped. For example, ids 3 then 1 are published as 1, 3.
                it.copy(
                    addresses = (viewModel.addresses ?: listOf())
                        .mapNotNull { address -> with(viewModel) { address.toAddressItem() } }
                        .sortedBy { addressItem -> addressItem.id },
                )
            }
        } catch (e: Exception) {
            viewModel.handleCoroutineException(e)
        } finally {
            // The loading flag is cleared on success, failure and cancellation alike.
            stateFlow.update { it.copy(isLoading = false) }
        }
    }
}
