/*
 * Holds four numeric token claims, with Moshi generating its JSON adapter.
 */
package com.renneno.ecommerce.domain.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JwtTokenPayload(
    val uid: Long,
    val utypid: Long,
    val iat: Long,
    val exp: Long,
)
