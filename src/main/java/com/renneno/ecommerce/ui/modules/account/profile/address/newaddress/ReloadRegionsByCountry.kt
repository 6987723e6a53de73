/*
 * Reloads the region list for the form's current country and picks the selected region, keeping
 * the loading counter raised while it runs.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

import app.rx.awaitListener
import com.renneno.ecommerce.data.api.models.RegionsResponse
import kotlinx.coroutines.flow.update

internal suspend fun NewAddressViewModel.reloadRegionsByCountry(
    retainData: Boolean,
    enableDataLoad: Boolean,
) {

    loadingCounter.value = loadingCounter.value?.plus(1)

    val result = trySuspending {
        // With loading disabled the list resolves empty, which clears the regions.
        if (!enableDataLoad) {
            emptyList()
        } else {
            val countryCode = formStateFlow.value.countryCode.orEmpty()
            // A null reply fails the block through !! and reaches the failure handler.
            storeRepository.getStoresByCountry(countryCode).awaitListener<List<RegionsResponse.Item>>()!!
        }
    }.onFailure { handleCoroutineException(it) }

    result.getOrNull()?.let { regions ->
        regionsByCode = regions.associateBy { it.name }

        formState.update { uiState ->
            val regions = regionsByCode.keys.toList()
            // retainData picks the region matching the edited address's code, or empty; otherwise
            // the current choice stays, even if it is missing from the new list.
            val region = if (retainData) {
                regionsByCode.filter { it.value.code == addressToEdit?.region?.regionCode }.keys.firstOrNull().orEmpty()
            } else {
                uiState.region
            }
            uiState.copy(
                regions = regions,
                region = region,
            )
        }
    }

    loadingCounter.value = loadingCounter.value?.minus(1)
}
