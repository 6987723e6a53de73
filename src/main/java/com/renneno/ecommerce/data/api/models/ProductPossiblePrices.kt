/*
 * Groups optional possible prices under the JSON keys "4f_team", "4f_team_elite" and
 * "4f_team_student"; each defaults to null when its key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductPossiblePrices(
    @Json(name = "4f_team") val rennenoTeam: ProductPossiblePrice? = null,
    @Json(name = "4f_team_elite") val rennenoTeamElite: ProductPossiblePrice? = null,
    @Json(name = "4f_team_student") val rennenoTeamStudent: ProductPossiblePrice? = null,
) : Serializable
