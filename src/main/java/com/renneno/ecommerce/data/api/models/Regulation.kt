/*
 * A regulation with a title, a kind and active, inactive and other element lists; kind falls back
 * to RegulationKind.UNKNOWN when omitted, while title and lists are required.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Regulation(
    @Json(name = "title")
    val title: String,
    @Json(name = "kind")
    val kind: RegulationKind = RegulationKind.UNKNOWN,
    @Json(name = "active_elements")
    val activeElements: List<RegulationElement>,
    @Json(name = "inactive_elements")
    val inactiveElements: List<RegulationElement>,
    @Json(name = "other_elements")
    val otherElements: List<RegulationElement>,
) : Serializable
