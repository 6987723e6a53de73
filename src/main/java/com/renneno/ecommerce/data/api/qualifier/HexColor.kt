package com.renneno.ecommerce.data.api.qualifier

import com.squareup.moshi.JsonQualifier as u_2
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Read at runtime, so the retention must stay RUNTIME.
 */
@u_2
@Retention(AnnotationRetention.RUNTIME)
annotation class HexColor
