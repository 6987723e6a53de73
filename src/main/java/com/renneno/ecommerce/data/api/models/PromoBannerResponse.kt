/*
 * Wraps the promo banner that the JSON carries under the key renneno_team_promo_banner.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoBannerResponse(
    @Json(name = "renneno_team_promo_banner") val banner: PromoBanner
)
