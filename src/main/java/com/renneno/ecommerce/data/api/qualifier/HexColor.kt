/*
 * Declares a Moshi JSON qualifier, kept at runtime, that adapters can match on.
 */
package com.renneno.ecommerce.data.api.qualifier

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HexColor
