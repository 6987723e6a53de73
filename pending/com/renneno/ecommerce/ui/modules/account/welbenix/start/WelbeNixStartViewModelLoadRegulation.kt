package com.renneno.ecommerce.ui.modules.account.welbenix.start

import com.renneno.ecommerce.data.api.enums.RegulationKind

/**
 * Keeps the first WEAR_FAIR regulation; an empty list would throw inside onSuccess, outside
 * runCatching.
 */
fun WelbeNixStartViewModel.loadRegulation(showAfterLoad: Boolean) {
    execute("get_clothes_machine_regulation", true) {
        runCatching {
            regulationsRepository.getRegulations(RegulationKind.WEAR_FAIR)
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
