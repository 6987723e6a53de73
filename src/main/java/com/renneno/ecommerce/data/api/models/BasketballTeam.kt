/*
 * Holds a basketball team that Moshi decodes from JSON and that can be passed as a Parcelable.
 * League and query link may be null; every other field is required.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BasketballTeam(
    @Json(name = "external_id")
    val externalId: Int,
    @Json(name = "id")
    val id: Int,
    @Json(name = "league")
    val league: BasketballLeague?,
    @Json(name = "logo")
    val logo: Logo,
    @Json(name = "name")
    val name: String,
    @Json(name = "query_link")
    val queryLink: String?
): Parcelable {
    /**
     * Logo also has to be Parcelable, because the team's parcel stores it.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Logo(
        @Json(name = "url")
        val url: String
    ): Parcelable
}
