/*
 * Converts between DetailedLoyaltyData and a JSON object with the keys "isElite", "currentLevel"
 * and "nextLevelDetails". fromJson matches each key against options and decodes its value with the
 * adapter for its type into a local. It builds the object only after the closing brace. toJson
 * writes the three keys in the same fixed order. The three delegate adapters are fetched from
 * Moshi once, in the constructor, and every call reuses them.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DetailedLoyaltyDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DetailedLoyaltyData>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of("isElite", "currentLevel", "nextLevelDetails")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isElite")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "currentLevel")
    private val nextLevelDetailsAdapter: JsonAdapter<NextLevelDetails> =
        moshi.adapter(NextLevelDetails::class.java, emptySet(), "nextLevelDetails")

    /**
     * A capacity of 41 is the exact length of "GeneratedJsonAdapter(DetailedLoyaltyData)": 21 + 19
     * + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DetailedLoyaltyData").append(')')
    }

    override fun fromJson(reader: JsonReader): DetailedLoyaltyData {
        var isElite: Boolean? = null
        var currentLevel: Int? = null
        var nextLevelDetails: NextLevelDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped together with its value. If a known key
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required key fails here at once, before the rest
                    // of the object is read.
                    isElite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isElite",
                        "isElite",
                        reader
                    )
                }
                1 -> {
                    currentLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currentLevel",
                        "currentLevel",
                        reader
                    )
                }
                2 -> {
                    nextLevelDetails = nextLevelDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nextLevelDetails",
                        "nextLevelDetails",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here, so all three keys are
        // required and none has a default.
        return DetailedLoyaltyData(
            isElite = isElite ?: throw Util.missingProperty("isElite", "isElite", reader),
            currentLevel = currentLevel ?: throw Util.missingProperty("currentLevel", "currentLevel", reader),
            nextLevelDetails = nextLevelDetails
                ?: throw Util.missingProperty("nextLevelDetails", "nextLevelDetails", reader)
        )
    }

    /**
     * A null value_ is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DetailedLoyaltyData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isElite")
        booleanAdapter.toJson(writer, value_.isElite)
        writer.name("currentLevel")
        intAdapter.toJson(writer, value_.currentLevel)
        writer.name("nextLevelDetails")
        nextLevelDetailsAdapter.toJson(writer, value_.nextLevelDetails)
        writer.endObject()
    }
}
