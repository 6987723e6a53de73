package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json

/**
 * An agreement of the loyalty subscription's regulations (declared nowhere; written from the regulations dialog's
 * view model): its kind ([type], the dialog takes "subscription" ones), its text and whether the customer [confirmed] it.
 */
data class SubscriptionAgreement(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "required") val required: Boolean? = null,
    @Json(name = "confirmed") val confirmed: Boolean? = null,
)
