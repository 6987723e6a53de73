/*
 * Pairs a QR session with a status string, both of them required keys in the JSON object, and is
 * Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelbeNixQrResponse(

    @Json(name = "session")
    val session: WelbeNixQrSession,

    @Json(name = "status")
    val status: String,

) : Serializable
