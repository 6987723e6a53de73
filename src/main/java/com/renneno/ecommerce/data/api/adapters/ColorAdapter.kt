/*
 * Moshi adapters that read hex color strings as ARGB Ints for HexColor-qualified fields and write
 * them back; any parse failure ends as null instead of an exception.
 */
package com.renneno.ecommerce.data.api.adapters

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import android.graphics.Color
import com.renneno.ecommerce.data.api.qualifier.HexColor

class ColorAdapter {

    @FromJson
    @HexColor
    fun hexColorFromJson(hexColor: String?) =
        runCatching {
            hexColor?.takeIf { it.isNotBlank() }?.let {
                // Only this exact shorthand is expanded, because parseColor wants six or eight hex
                // digits; a whitespace-only string ends as null.
                val hex = if ("#000".equals(it)) {
                    "#000000"
                } else {
                    it.trim()
                }

                Color.parseColor(hex)
            }
                // An empty value stands for a fully transparent color
                ?: hexColor?.takeIf { it.isEmpty() }?.let {
                    Color.parseColor("#00000000")
                }
        }.getOrNull()

    @ToJson
    fun hexColorToJson(@HexColor hexColor: Int?): String? =
        hexColor?.let { "#%06X".format(it and 0xFFFFFF) }
}
