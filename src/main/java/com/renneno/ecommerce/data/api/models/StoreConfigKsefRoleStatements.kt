/*
 * Holds the two optional values read from ksef_role_statements; either one is null when its key is
 * absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreConfigKsefRoleStatements(
    @Json(name = "ksef_role_enabled") val ksefRoleEnabled: Boolean? = null,
    @Json(name = "ksef_role_label") val ksefRoleLabel: String? = null,
)
