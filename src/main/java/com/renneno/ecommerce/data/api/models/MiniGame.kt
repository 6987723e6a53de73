/*
 * Holds one mini-game decoded from API JSON by a Moshi-generated adapter, with the "_id" key
 * mapped to id; each field is nullable and defaults to null when its key is missing.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * The Moshi instance used needs a ZonedDateTime adapter registered for activeFrom and activeTo.
 */
@JsonClass(generateAdapter = true)
data class MiniGame(
    @Json(name = "userReceivedPrize")
    val userReceivedPrize: Boolean? = null,
    @Json(name = "allUsersReceivedPrize")
    val allUsersReceivedPrize: Boolean? = null,
    @Json(name = "_id")
    val id: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "activeFrom")
    val activeFrom: ZonedDateTime? = null,
    @Json(name = "activeTo")
    val activeTo: ZonedDateTime? = null,
    @Json(name = "gameType")
    val gameType: MiniGameType? = null,
    @Json(name = "gameSubType")
    val gameSubType: MiniGameSubType? = null,
    @Json(name = "canParticipateOnlyOnce")
    val canParticipateOnlyOnce: Boolean? = null,
    @Json(name = "noOfTopPrizes")
    val noOfTopPrizes: Int? = null,
)
