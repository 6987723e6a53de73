/*
 * Holds a snake_case JSON body in which rma_orders, agree_box, agreements, rma_type and shipment
 * are required. The custom fields, the account-holder checkbox and the message default to null and
 * may be omitted.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaCreateBody(
    @Json(name = "rma_orders") val rmaOrders: RmaCreateOrder,
    @Json(name = "agree_box") val agreeBox: Boolean,
    @Json(name = "agreements") val agreements: List<RmaCreateAgreement>,
    @Json(name = "custom_fields") val customFields: List<RmaCreateCustomField>? = null,
    @Json(name = "accounts_holder_name_checkbox") val accountsHolderNameCheckbox: Boolean? = null,
    @Json(name = "message") val message: RmaCreateMessage? = null,
    @Json(name = "rma_type") val rmaType: Int,
    @Json(name = "shipment") val shipment: RmaCreateShipment
)
