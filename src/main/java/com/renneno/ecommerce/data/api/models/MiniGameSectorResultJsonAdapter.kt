/*
 * Reads and writes MiniGameSectorResult as a JSON object with an integer "sector" and a double
 * "score". fromJson loops over the keys, matching each against options by index, and skips unknown
 * ones. It rejects null values and requires both keys. toJson always emits both keys in the same
 * order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

internal class MiniGameSectorResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MiniGameSectorResult>() {

    /**
     * Index 0 is "sector" and index 1 is "score", matching the when branches in fromJson.
     */
    private val options: Options =
        Options.of("sector", "score")

    private val sectorAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "sector")

    private val scoreAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "score")

    override fun toString(): String = "GeneratedJsonAdapter(${"MiniGameSectorResult"})"

    override fun fromJson(reader: JsonReader): MiniGameSectorResult {
        var sector: Int? = null
        var score: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws immediately. If a key appears twice, the
                // last value wins.
                0 -> sector = sectorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sector", "sector", reader
                )
                1 -> score = scoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "score", "score", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed together with their values so the loop stays
                    // aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The absence checks run only after the whole object is read, so key order does not
        // matter. Example: {"score":1.5} throws a missing-property error for "sector".
        return MiniGameSectorResult(
            sector = sector ?: throw Util.missingProperty("sector", "sector", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MiniGameSectorResult?) {
        // This adapter is not null-tolerant, so callers needing null support must wrap it with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sector")
        sectorAdapter.toJson(writer, value_.sector)
        writer.name("score")
        scoreAdapter.toJson(writer, value_.score)
        writer.endObject()
    }
}
