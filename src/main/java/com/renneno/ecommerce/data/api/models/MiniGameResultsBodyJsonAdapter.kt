/*
 * Converts MiniGameResultsBody to and from a JSON object with the keys "sectorResults" and
 * "secondaryScore", where the Kotlin property jumpDistance is stored under "secondaryScore". The
 * nested adapters are built once, from the Moshi instance passed to the constructor. fromJson
 * reads the object's keys in any order and hands each value to its nested adapter. It then
 * requires both values to be present. toJson writes both keys in a fixed order, so its output
 * reads back through fromJson.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

internal class MiniGameResultsBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MiniGameResultsBody>() {

    /**
     * The indexes returned by selectName for these names, 0 and 1, are the branches of the when in
     * fromJson, so reordering the names here requires reordering those branches too.
     */
    private val options: Options =
        Options.of("sectorResults", "secondaryScore")

    private val sectorResultsAdapter: JsonAdapter<List<MiniGameSectorResult>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MiniGameSectorResult::class.java
            ),
            emptySet(),
            "sectorResults"
        )

    private val secondaryScoreAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "jumpDistance")

    override fun toString(): String = "GeneratedJsonAdapter(${"MiniGameResultsBody"})"

    override fun fromJson(reader: JsonReader): MiniGameResultsBody {
        var sectorResults: List<MiniGameSectorResult>? = null
        // Holds the value read under the JSON key "secondaryScore", not a key named jumpDistance.
        var jumpDistance: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once instead of counting as absent, and a
                // repeated key simply overwrites the earlier value.
                0 -> sectorResults = sectorResultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sectorResults", "sectorResults", reader
                )
                1 -> jumpDistance = secondaryScoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "jumpDistance", "secondaryScore", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next key, so
                    // extra fields sent by the server are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, which is why keys may arrive in any order. An
        // absent key throws, and the error names both the property and its JSON key.
        return MiniGameResultsBody(
            sectorResults = sectorResults
                ?: throw Util.missingProperty("sectorResults", "sectorResults", reader),
            jumpDistance = jumpDistance
                ?: throw Util.missingProperty("jumpDistance", "secondaryScore", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MiniGameResultsBody?) {
        // Nullable values must go through a nullSafe wrapper, because this adapter always writes
        // an object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sectorResults")
        sectorResultsAdapter.toJson(writer, value_.sectorResults)
        // jumpDistance is written back under "secondaryScore", matching the key that fromJson
        // reads.
        writer.name("secondaryScore")
        secondaryScoreAdapter.toJson(writer, value_.jumpDistance)
        writer.endObject()
    }
}
