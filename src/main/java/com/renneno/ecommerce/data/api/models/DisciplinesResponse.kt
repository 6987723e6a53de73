package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json

/** The answer of /v1/disciplines: the interview's disciplines and whether its hobbies step is on. */
data class DisciplinesResponse(
    val disciplines: List<Discipline>,
    @Json(name = "hobbies_enabled") val hobbiesEnabled: Boolean,
)
