/*
 * Moshi adapter pair for @FontSize floats that rescales by screen density in each direction,
 * passing a null size through as null.
 */
package com.renneno.ecommerce.data.api.adapters

import util.DpUtils
import android.content.Context
import com.renneno.ecommerce.data.api.qualifier.FontSize
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Font sizes are treated as if designed for baseline 160 density.
 * */
class FontSizeAdapter(private val context: Context) {
    @ToJson
    fun fontSizeToJson(@FontSize fontSize: Float?): Float? {
        // Divides by densityDpi/160, e.g. 48 at 480 dpi is written as 16.
        return fontSize?.let { it / (context.resources.displayMetrics.densityDpi / 160f) }
    }

    @FontSize
    @FromJson
    fun fontSizeFromJson(fontSize: Float?): Float? {
        return fontSize?.let { DpUtils.dp(context, it) }
    }
}
