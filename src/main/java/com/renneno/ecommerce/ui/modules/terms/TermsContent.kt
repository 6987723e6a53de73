package com.renneno.ecommerce.ui.modules.terms

import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.repositories.ScreenRepository
import kotlinx.coroutines.rx3.await

/** The HTML of the regulation of [kind]: its first active element; none is an error. */
suspend fun ScreenRepository.getRegulation(kind: RegulationKind): String =
    apiService.getRegulations(kind).await().values.flatten()
        .firstNotNullOfOrNull { it.activeElements.firstOrNull() }?.content
        ?: throw NoSuchElementException("No regulations")
