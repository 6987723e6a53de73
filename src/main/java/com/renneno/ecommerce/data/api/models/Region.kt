/*
 * Region name, id and code, all nullable so any may be absent in JSON; Serializable allows Java
 * serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Region(
    @Json(name = "region")
    val region: String?,
    @Json(name = "region_id")
    val regionId: Int?,
    @Json(name = "region_code")
    val regionCode: String?,
) : Serializable
