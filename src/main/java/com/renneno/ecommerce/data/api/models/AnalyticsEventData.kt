package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class at build time, so every property must stay a
 * constructor parameter. Required parameters without defaults (medium, store, lang, title, screen
 * and device fields) make decoding fail when the key is absent or null. Keys given null fields are
 * left out on output only if the adapter is not set to serialize nulls. Fields with an
 * empty-string default (category, action, type) are always written, even when unset. userId,
 * jallaVoId, userEmail and gender are nullable yet have no default, so every call site must
 * pass them explicitly. recommendationOrigin is Any? and answers is List<Any>, so on decoding they
 * come back as Moshi's generic maps, lists, strings, doubles or booleans rather than typed
 * objects. discountValuePercent is a String while the other amounts are Float.
 */
@JsonClass(generateAdapter = true)
data class AnalyticsEventData(
    @Json(name = "objects") val objects: List<AnalyticsEventObject>? = null,


    @Json(name = "shipping_price") val shippingPrice: Float? = null,

    @Json(name = "voucher_code") val voucherCode: String? = null,
    @Json(name = "total_price") val totalPrice: Float? = null,
    @Json(name = "total_price_netto") val totalPriceNetto: Float? = null,
    @Json(name = "discount_value") val discountValue: Float? = null,
    @Json(name = "discount_value_netto") val discountValueNetto: Float? = null,
    @Json(name = "discount_value_percent") val discountValuePercent: String? = null,
    @Json(name = "cashback_code") val cashbackCode: String? = null,
    @Json(name = "subscription_activation_code") val subscriptionActivationCode: String? = null,
    @Json(name = "discounts") val discounts: List<CartDiscount>? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "voucher_name") val voucherName: String? = null,
    @Json(name = "payment_type") val paymentType: String? = null,
    @Json(name = "payment_provider") val paymentProvider: String? = null,
    @Json(name = "object_name") val objectName: String? = null,
    @Json(name = "object_id") val objectId: String? = null,
    @Json(name = "scan_success") val scanSuccess: Boolean? = null,
    @Json(name = "sku") val sku: String? = null,
    @Json(name = "landing_page_id") val landingPageId: String? = null,
    @Json(name = "referer_id") val refererId: String? = null,
    @Json(name = "next_step_type") val nextStepType: String? = null,
    @Json(name = "next_step_value") val nextStepValue: String? = null,

    @Json(name = "medium") val medium: String,
    @Json(name = "store") val store: String,
    @Json(name = "lang") val lang: String,
    @Json(name = "category") val category: String = "",
    @Json(name = "category_id") val categoryId: String? = null,
    @Json(name = "action") val action: String = "",
    @Json(name = "recommendation_origin") val recommendationOrigin: Any? = null,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String = "",
    @Json(name = "active") val active: Boolean? = null,
    @Json(name = "screen_resolution") val screenResolution: String,
    @Json(name = "screen_viewport") val screenViewport: String,
    @Json(name = "product_name") val productName: String,
    @Json(name = "version") val version: String,
    @Json(name = "os_version") val osVersion: String,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "user_id") val userId: String?,
    @Json(name = "ppg_id") val jallaVoId: String?,
    @Json(name = "user_email") val userEmail: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "answers") val answers: List<Any>? = null,
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "return_type") val returnType: String? = null,
    @Json(name = "questionnaire_id") val questionnaireId: String? = null,
    @Json(name = "question_id") val questionId: String? = null,
    @Json(name = "answer_id") val answerId: String? = null,
    @Json(name = "product_bundles") val productBundles: List<ProductBundle>? = null,
    @Json(name = "source") val source: String? = null,
    @Json(name = "default_dashboard") val defaultDashboard: String? = null,
    @Json(name = "calendar") val calendar: CalendarEventData? = null,
)
