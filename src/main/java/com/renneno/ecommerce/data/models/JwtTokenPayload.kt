package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only these four numeric claims are read from the token payload; other claims are skipped.
 */
@JsonClass(generateAdapter = true)
data class JwtTokenPayload(
    val uid: Long, // user id
    val utypid: Long, // user type id
    val iat: Long, // issued at
    val exp: Long, // expires at
): Serializable
