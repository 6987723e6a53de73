/*
 * Converts between Vote and a JSON object with the keys vote_id, percent, value and rating_code.
 * fromJson loops over keys in any order, skips unknown ones, and rejects explicit nulls. After the
 * object ends it throws if any of the four keys was absent. toJson writes all four keys in a fixed
 * order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VoteJsonAdapter(moshi: Moshi) : JsonAdapter<Vote>() {
    /**
     * Key order sets the selectName indexes 0 to 3 that the when branches match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("vote_id", "percent", "value", "rating_code")

    /**
     * One Int adapter serves both vote_id and percent. The "voteId" argument only labels it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "voteId")

    /**
     * Likewise, one String adapter serves both value and rating_code.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): Vote {
        // This holds the JSON "value" key until the Vote is built.
        var value__: String? = null
        var voteId: Int? = null
        var percent: Int? = null
        var ratingCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch's error names both the Kotlin property and the JSON key, for example
                // "voteId" and "vote_id".
                0 -> voteId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "voteId",
                    "vote_id",
                    reader
                )

                1 -> percent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "percent",
                    "percent",
                    reader
                )

                2 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader
                )

                3 -> ratingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ratingCode",
                    "rating_code",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The Elvis checks run in constructor-argument order, so when several keys are absent the
        // first reported is vote_id.
        return Vote(
            voteId = voteId ?: throw Util.missingProperty("voteId", "vote_id", reader),
            percent = percent ?: throw Util.missingProperty("percent", "percent", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader),
            ratingCode = ratingCode ?: throw Util.missingProperty(
                "ratingCode",
                "rating_code",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: Vote?) {
        if (value == null) {
            // Writing a null Vote throws instead of emitting JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vote_id")
        intAdapter.toJson(writer, value.voteId)
        writer.name("percent")
        intAdapter.toJson(writer, value.percent)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("rating_code")
        stringAdapter.toJson(writer, value.ratingCode)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 26 equals the label's length.
        return buildString(26) { append("GeneratedJsonAdapter(Vote)") }
    }
}
