/*
 * Describes a guest RMA creation request: the properties RmaCreateBodyJsonAdapter reads, plus a
 * required token, each mapped to a snake_case JSON key. customFields, accountsHolderNameCheckbox
 * and message default to null, so they may be left out when constructing or when their keys are
 * absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaCreateGuestBody(
    @Json(name = "token")
    val token: String,
    @Json(name = "rma_orders")
    val rmaOrders: RmaCreateOrder,
    @Json(name = "agree_box")
    val agreeBox: Boolean,
    @Json(name = "agreements")
    val agreements: List<RmaCreateAgreement>,
    @Json(name = "custom_fields")
    val customFields: List<RmaCreateCustomField>? = null,
    @Json(name = "accounts_holder_name_checkbox")
    val accountsHolderNameCheckbox: Boolean? = null,
    @Json(name = "message")
    val message: RmaCreateMessage? = null,
    @Json(name = "rma_type")
    val rmaType: Int,
    @Json(name = "shipment")
    val shipment: RmaCreateShipment,
)
