/*
 * Records a QR session's creation and update times, QR code, state and user as strings. All five
 * are required JSON keys, and the class is Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelbeNixQrSession(
    @Json(name = "createdAt")
    val createdAt: String,
    @Json(name = "qrCode")
    val qrCode: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "updatedAt")
    val updatedAt: String,
    @Json(name = "user")
    val user: String,
) : Serializable
