/*
 * Holds one document attached to an order, decoded from the wms_documents array that Order reads.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Every property defaults to null, so an absent key decodes as null. documentDate needs the same
 * LocalDateTime adapter as Order.
 */
@JsonClass(generateAdapter = true)
data class OrderDocument(
    @Json(name = "document_date") val documentDate: LocalDateTime? = null,
    @Json(name = "document_source") val documentSource: String? = null,
    @Json(name = "document_symbol") val documentSymbol: String? = null,
    @Json(name = "wms_app_document_number") val wmsAppDocumentNumber: String? = null,
    @Json(name = "gross_total") val grossTotal: Float? = null
) : Serializable
