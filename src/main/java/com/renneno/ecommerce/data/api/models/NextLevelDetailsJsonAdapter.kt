/*
 * Converts NextLevelDetails to and from a JSON object with nextLevel and pointsToNextLevel, both
 * handled by Moshi's primitive Int adapter. fromJson treats both keys as required, and toJson
 * always writes both.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NextLevelDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<NextLevelDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of("nextLevel", "pointsToNextLevel")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "nextLevel")

    override fun fromJson(reader: JsonReader): NextLevelDetails {
        reader.beginObject()
        var nextLevel: Int? = null
        var pointsToNextLevel: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with unexpectedNull because the
                // properties are non-null Int. A repeated key overwrites the earlier value.
                0 -> nextLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nextLevel",
                    "nextLevel",
                    reader
                )
                1 -> pointsToNextLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pointsToNextLevel",
                    "pointsToNextLevel",
                    reader
                )
                else -> {
                    // An unmatched name is not consumed by selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null, which throws missingProperty after endObject; for
        // example, {"nextLevel": 3} fails on pointsToNextLevel.
        return NextLevelDetails(
            nextLevel = nextLevel ?: throw Util.missingProperty(
                "nextLevel",
                "nextLevel",
                reader
            ),
            pointsToNextLevel = pointsToNextLevel ?: throw Util.missingProperty(
                "pointsToNextLevel",
                "pointsToNextLevel",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: NextLevelDetails?) {
        // Nullable values must be written through a nullSafe wrapper; a null here throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextLevel")
        intAdapter.toJson(writer, value_.nextLevel)
        writer.name("pointsToNextLevel")
        intAdapter.toJson(writer, value_.pointsToNextLevel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NextLevelDetails)"
}
