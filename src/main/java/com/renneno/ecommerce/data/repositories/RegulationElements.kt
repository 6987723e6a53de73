package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.models.RegulationElement

/** Regulation elements that a look-up by id found: among the regulations or among the points regulations. */
class RegulationElements(
    val regulations: List<RegulationElement>? = null,
    val regulationPoints: List<RegulationElement>? = null,
)
