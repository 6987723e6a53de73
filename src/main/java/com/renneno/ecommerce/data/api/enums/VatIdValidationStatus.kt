package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2

@t_2(generateAdapter = false)
enum class VatIdValidationStatus {
    /**
     * Statuses come in ok/error pairs for each validation source.
     */
    @o_2(name = "vies_ok") VIES_OK,
    @o_2(name = "vies_error") VIES_ERROR,
    @o_2(name = "nip_ok") NIP_OK,
    @o_2(name = "nip_error") NIP_ERROR,
    @o_2(name = "hmrc_ok") HMRC_OK,
    @o_2(name = "hmrc_error") HMRC_ERROR,
    @o_2(name = "format_ok") FORMAT_OK,
    @o_2(name = "format_error") FORMAT_ERROR,
}
