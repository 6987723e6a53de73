package com.renneno.ecommerce.data.api.models

/** The InPost lockers of the older InPost screen's requests (declared nowhere; written from its view model). */
data class InpostPointsResponse(val items: List<InpostPoint>)
