/*
 * Holds store-wide settings that Moshi parses from snake_case JSON keys, each mapped to a
 * camelCase property through its @Json name. Every property is nullable and defaults to null, so a
 * key missing from the response leaves that setting null instead of failing the parse. Amounts,
 * the return period and the validation values arrive as strings. The hold time is a Long, and the
 * website id and personalization days are Ints.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi's code generator build an adapter for this class, like the
 * one shown for StickersPoolResponse.
 */
@JsonClass(generateAdapter = true)
data class StoreConfig(
    @Json(name = "default_display_currency_code")
    val defaultDisplayCurrencyCode: String? = null,
    @Json(name = "free_shipping_threshold_amount")
    val freeShippingThresholdAmount: String? = null,
    @Json(name = "free_shipping_threshold_amount_for_subscribers")
    val freeShippingThresholdAmountForSubscribers: String? = null,
    @Json(name = "rma_policy_return_period")
    val rmaPolicyReturnPeriod: String? = null,
    @Json(name = "website_id")
    val websiteId: Int? = null,
    @Json(name = "enable_account_holder_agreement_check")
    val enableAccountHolderAgreementCheck: Boolean? = null,
    @Json(name = "account_holder_agreement_text")
    val accountHolderAgreementText: String? = null,
    @Json(name = "personalization_product")
    val personalizationProduct: StoreConfigPersonalizationProduct? = null,
    @Json(name = "otcf_product_personalization_validation_number")
    val otcfProductPersonalizationValidationNumber: String? = null,
    @Json(name = "otcf_product_personalization_validation_text")
    val otcfProductPersonalizationValidationText: String? = null,
    @Json(name = "account_confirmation_required")
    val accountConfirmationRequired: Boolean? = null,
    @Json(name = "personalization_time_in_days")
    val personalizationTimeInDays: Int? = null,
    @Json(name = "student_applications_enabled")
    val studentApplicationsEnabled: Boolean? = null,
    @Json(name = "stickers_more_info_page_url")
    val stickersMoreInfoPageUrl: String? = null,
    @Json(name = "ksef_role_statements")
    val ksefRoleStatements: StoreConfigKsefRoleStatements? = null,
    @Json(name = "receipt_type_statements")
    val receiptTypeRoleStatements: StoreConfigReceiptTypeStatements? = null,
    @Json(name = "cod_hold_time")
    val codHoldTime: Long? = null,
)
