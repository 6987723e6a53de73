/*
 * VAT ID check outcomes read from Moshi wire names, paired as ok and error for each of four
 * checks: VIES, NIP, HMRC and plain format.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class VatIdValidationStatus {
    @Json(name = "vies_ok") VIES_OK,
    @Json(name = "vies_error") VIES_ERROR,
    @Json(name = "nip_ok") NIP_OK,
    @Json(name = "nip_error") NIP_ERROR,
    @Json(name = "hmrc_ok") HMRC_OK,
    @Json(name = "hmrc_error") HMRC_ERROR,
    @Json(name = "format_ok") FORMAT_OK,
    @Json(name = "format_error") FORMAT_ERROR,
}
