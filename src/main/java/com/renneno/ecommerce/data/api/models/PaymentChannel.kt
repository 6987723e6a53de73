/*
 * Payment channel model whose properties are all nullable with null defaults, so any key may be
 * missing; it is Java-Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentChannel(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "logo") val logo: String? = null,
    @Json(name = "is_disable") val isDisable: Boolean? = null,
) : Serializable
