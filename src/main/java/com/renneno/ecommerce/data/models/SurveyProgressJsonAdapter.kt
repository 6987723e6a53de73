/*
 * Reads and writes SurveyProgress as a JSON object with a single answers field, whose value goes
 * through Moshi's adapter for Map<Int, SavedAnswer>. Reading skips any other name and fails when
 * answers is null or absent. Writing rejects a null SurveyProgress.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class SurveyProgressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyProgress>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("answers")

    /**
     * Int::class.javaObjectType gives the boxed Integer class, because a type argument of Map
     * can't be a primitive.
     */
    private val answersAdapter: JsonAdapter<Map<Int, SavedAnswer>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, Int::class.javaObjectType,
                SavedAnswer::class.java
            ), emptySet(), "answers"
        )

    override fun fromJson(reader: JsonReader): SurveyProgress {
        var answers: Map<Int, SavedAnswer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If answers appears twice, the last value wins. An explicit null fails right
                    // here rather than becoming an empty map.
                    answers = answersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "answers", "answers", reader
                    )
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object, or one with only unknown names, reaches this point with answers still
        // null, so it throws missingProperty.
        return SurveyProgress(
            answers = answers ?: throw Util.missingProperty(
                "answers", "answers",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SurveyProgress?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("answers")
        answersAdapter.toJson(writer, value_.answers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SurveyProgress)"
}
