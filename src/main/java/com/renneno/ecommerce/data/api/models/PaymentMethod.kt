/*
 * Payment method model mapped to snake_case JSON keys. Every property is nullable, and all but
 * code have null defaults, so code must be given whenever the class is constructed in Kotlin. It
 * holds nested additional data and info objects.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentMethod(
    @Json(name = "code") val code: String?,
    @Json(name = "title") val title: String? = null,
    @Json(name = "additional_data") val additionalData: PaymentAdditionalData? = null,
    @Json(name = "additional_info") val additionalInfo: List<PaymentAdditionalInfo>? = null,
    @Json(name = "is_invoice") val isInvoice: Boolean? = null,
    @Json(name = "payment_url") val paymentUrl: String? = null,
    @Json(name = "should_show_repayment") val shouldShowRepayment: Boolean? = null,
) : Serializable
