/*
 * Moshi qualifier, kept at runtime so annotated members select a dedicated adapter.
 */
package com.renneno.ecommerce.data.api.qualifier

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FontSize
