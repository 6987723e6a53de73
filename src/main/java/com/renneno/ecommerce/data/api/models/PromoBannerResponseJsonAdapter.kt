/*
 * Reads and writes PromoBannerResponse as a JSON object with one required key,
 * renneno_team_promo_banner, and hands the nested value to Moshi's adapter for PromoBanner.
 * fromJson walks the object's names, keeps the banner and then builds the response; toJson writes
 * that single key back.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoBannerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoBannerResponse>() {

    /**
     * Index 0 matches the key; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("renneno_team_promo_banner")

    private val bannerAdapter: JsonAdapter<PromoBanner> = moshi.adapter<PromoBanner>(PromoBanner::class.java, emptySet(), "banner")

    /**
     * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PromoBannerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PromoBannerResponse {
        var banner: PromoBanner? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once; a repeated key keeps its last value.
                0 -> banner = bannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banner",
                        "renneno_team_promo_banner", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, banner is still null and a missing-property error is thrown.
        return PromoBannerResponse(
                banner = banner ?: throw Util.missingProperty("banner", "renneno_team_promo_banner",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoBannerResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("renneno_team_promo_banner")
        bannerAdapter.toJson(writer, value.banner)
        writer.endObject()
    }
}
