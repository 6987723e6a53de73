/*
 * Holds a user's profile preferences as the API returns them, with every property nullable and
 * some given defaults. It is Serializable, and resolveKind picks the DashboardKind to use from
 * kind and kidsKind.
 */
package com.renneno.ecommerce.data.api.models

import annotations.ApiModel
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The defaults -1 and "" apply only when a key is absent from the JSON, because the adapter passes
 * an explicit null through as null.
 */
@JsonClass(generateAdapter = true)
@ApiModel
data class UserDataPreferences(
    @Json(name = "id") val id: Int? = -1,
    @Json(name = "external_id") val externalId: Int? = -1,
    @Json(name = "nickname") val nickname: String? = "",
    @Json(name = "kind") val kind: DashboardKind? = null,
    @Json(name = "kids_kind") val kidsKind: DashboardKind? = null,
    @Json(name = "birthday") val birthday: String? = null,
    @Json(name = "has_nearby_store") val hasNearbyStore: Boolean? = null,
    @Json(name = "avatar") val avatar: MultiResImage? = null,
    @Json(name = "is_special_forces") val isSpecialForces: Boolean? = null,
    @Json(name = "is_student") val isStudent: Boolean? = null,
    @Json(name = "skijump_agreement") val skiJumpAgreement: Boolean? = null,
    @Json(name = "skijump_awarded") val skiJumpAwarded: Boolean? = null,
    @Json(name = "fornal_mode") val fornalMode: Boolean? = null,
) : Serializable {
    /**
     * KIDS with a kidsKind yields kidsKind, KIDS without one yields KIDS, any other non-null kind
     * is returned as is, and a null kind falls back to FEMALE.
     */
    fun resolveKind() = when {
        kind == DashboardKind.KIDS && kidsKind != null -> kidsKind
        kind != null -> kind
        else -> DashboardKind.FEMALE
    }
}
