/*
 * Loads the regions for the country in the form state and publishes their codes. When asked, it
 * also selects the region whose name matches the cart address city. With refresh false the list is
 * empty, so the regions are cleared without a fetch. Failures go to onError and leave the regions
 * unchanged.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.address

import com.renneno.ecommerce.data.api.models.RegionsResponse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

internal class ReloadRegionsByCountry(
    private val viewModel: RmaAddressViewModel,
    private val refresh: Boolean,
    private val selectDefault: Boolean,
    ) {
    suspend operator fun invoke() {
        viewModel.loadingCounter.increase()
        runCatching {
            if (refresh) {
                // A null country is sent as an empty string, and the cast assumes the awaited
                // result is a list of region items.
                viewModel.storeRepository.getStoresByCountry(viewModel.uiState.value.country ?: "").await() as List<RegionsResponse.Item>
            } else {
                emptyList()
            }
        }.onFailure {
            viewModel.onError(it)
        }.onSuccess { regions ->
            viewModel.regions = regions.associateBy { it.code }

            viewModel._state.update {
                it.copy(
                    regionsId = viewModel.regions.keys.toList(),
                    regionId = if (selectDefault) {
                        viewModel.regions.filterValues { it.name == viewModel.cartAddress.city }.keys.firstOrNull()
                            .orEmpty()
                    } else {
                        it.regionId
                    },
                )
            }
        }
        viewModel.loadingCounter.decrease()
    }

}
