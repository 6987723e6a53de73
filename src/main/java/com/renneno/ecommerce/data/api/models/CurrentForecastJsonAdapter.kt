/*
 * Converts CurrentForecast to and from a JSON object with the keys "hint", "hint_id" and "kind".
 * Reading matches keys against a fixed options list, so they may arrive in any order, and writing
 * emits them in that same fixed order. "hint" is required, while hintId and kind share one
 * nullable string adapter and may be absent or null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentForecastJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentForecast>() {

    /**
     * selectName returns 0, 1 or 2 by position in this list, and the when branches in fromJson
     * rely on that position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hint", "hint_id", "kind")

    private val hintAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "hint")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "hintId")

    override fun toString(): String = "GeneratedJsonAdapter(CurrentForecast)"

    override fun fromJson(reader: JsonReader): CurrentForecast {
        var hint: String? = null
        var hintId: String? = null
        var kind: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for "hint" fails here; an absent "hint" fails only when
                // the object is built after the loop.
                0 -> hint = hintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint",
                        reader)
                1 -> hintId = stringAdapter.fromJson(reader)
                2 -> kind = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CurrentForecast(
                hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
                hintId = hintId,
                kind = kind
        )
    }

    override fun toJson(writer: JsonWriter, value: CurrentForecast?) {
        if (value == null) {
            // The adapter itself rejects null, so callers need nullSafe() to write a null
            // forecast.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hint")
        hintAdapter.toJson(writer, value.hint)
        writer.name("hint_id")
        stringAdapter.toJson(writer, value.hintId)
        writer.name("kind")
        stringAdapter.toJson(writer, value.kind)
        writer.endObject()
    }
}
