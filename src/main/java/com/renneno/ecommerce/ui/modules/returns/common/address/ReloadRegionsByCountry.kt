/*
 * Reloads regions for the selected country into a name-keyed map and a list of names in the UI
 * state. When flag is false, no request is made and the list becomes empty. When flag2 is true,
 * the region from args is preselected; otherwise the current selection is kept. A failure goes to
 * handleError and leaves the regions unchanged.
 */
package com.renneno.ecommerce.ui.modules.returns.common.address

import kotlinx.coroutines.rx3.await
import com.renneno.ecommerce.data.api.models.RegionsResponse
import kotlinx.coroutines.flow.update

private class ReloadRegionsByCountry(private val viewModel: ReturnsAddressViewModel, private val flag: Boolean, private val flag2: Boolean) {

    suspend operator fun invoke() {
        viewModel.loadingCount.value = viewModel.loadingCount.value?.plus(1)
        runCatching {
            if (flag) {
                val country = viewModel.uiState.value.countryCode
                        ?: ""
                // A missing country code is sent as an empty string. A null response throws here
                // and is routed to handleError.
                viewModel.returnsPoints.getRegions(country).await()!!
            } else {
                emptyList<RegionsResponse.Item>()
            }
        }.onFailure {
            viewModel.handleError(it)
        }.onSuccess { list ->
            viewModel.regionsMap = list.associateBy { it.name }
            viewModel.uiStateInternal.update { state ->
                val regions = viewModel.regionsMap.keys.toList()
                // Preselect the region of the address being edited
                val selectedRegion = if (flag2) {
                    // The selection is empty when args.region matches no region name.
                    viewModel.regionsMap.filterValues { it.name == viewModel.args.region }.keys.firstOrNull() ?: ""
                } else {
                    state.selectedRegion
                }
                state.copy(regions = regions, selectedRegion = selectedRegion)
            }
        }
        val result = viewModel.loadingCount
        result.value = result.value?.minus(1)
    }

}
