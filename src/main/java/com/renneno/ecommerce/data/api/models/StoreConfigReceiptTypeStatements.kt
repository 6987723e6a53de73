/*
 * Holds optional receipt-type settings for entrepreneur and consumer receipts, each with an
 * enabled flag, a label and a description. Every field defaults to null when its snake_case JSON
 * key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this class with StoreConfigReceiptTypeStatementsJsonAdapter, which fills each field
 * or leaves its null default.
 */
@JsonClass(generateAdapter = true)
data class StoreConfigReceiptTypeStatements(

    @Json(name = "receipt_type_entrepreneur_enabled")
    val receiptTypeEntrepreneurEnabled: Boolean? = null,

    @Json(name = "receipt_type_entrepreneur_label")
    val receiptTypeEntrepreneurLabel: String? = null,

    @Json(name = "receipt_type_entrepreneur_description")
    val receiptTypeEntrepreneurDescription: String? = null,

    @Json(name = "receipt_type_consumer_enabled")
    val receiptTypeConsumerEnabled: Boolean? = null,

    @Json(name = "receipt_type_consumer_label")
    val receiptTypeConsumerLabel: String? = null,

    @Json(name = "receipt_type_consumer_description")
    val receiptTypeConsumerDescription: String? = null
)
