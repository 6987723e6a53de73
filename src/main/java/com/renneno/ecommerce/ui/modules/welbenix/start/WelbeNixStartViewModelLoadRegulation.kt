/*
 * Fetches the wear-fair regulations under a named request, merges the map's lists into one list
 * and keeps its first entry. Failures go to the shared error handler, and the regulation is shown
 * only when the caller asks.
 */
package com.renneno.ecommerce.ui.modules.welbenix.start

import com.renneno.ecommerce.data.api.enums.RegulationKind
import kotlinx.coroutines.rx3.await

fun WelbeNixStartViewModel.loadRegulation(showAfterLoad: Boolean) {
    runRequest("get_clothes_machine_regulation", true) {
        runCatching {
            screenRepository.apiService.getRegulations(RegulationKind.WEAR_FAIR).await().values.flatten()
        }.onFailure { error ->
            handleError(error)
        }.onSuccess { regulations ->
            regulation = regulations[0]
            if (showAfterLoad) {
                showRegulation()
            }
        }
    }
}
