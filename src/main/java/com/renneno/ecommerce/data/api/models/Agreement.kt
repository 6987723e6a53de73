/*
 * Holds one consent agreement from JSON; every field is nullable and defaults to null, so an
 * absent key yields null, and Serializable permits Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Agreement(
    @Json(name = "scope")
    val scope: AgreementScope? = null,
    @Json(name = "active")
    val active: Boolean? = null,
    @Json(name = "required")
    val required: Boolean? = null,
    @Json(name = "content")
    val content: String? = null,
    @Json(name = "id")
    val id: Int? = null,
) : Serializable
