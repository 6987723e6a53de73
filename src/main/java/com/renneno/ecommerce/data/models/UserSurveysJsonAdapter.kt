/*
 * Reads and writes UserSurveys as a JSON object holding one surveys field, a map from Int keys to
 * SurveyProgress. Each map value is parsed by the adapter Moshi supplies for SurveyProgress, so
 * the read goes down into each answers map in turn. Unknown names are skipped, and a null or
 * absent surveys field fails the read.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class UserSurveysJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSurveys>() {

    private val options: JsonReaderOptions = JsonReaderOptions.of("surveys")

    /**
     * The key type is the boxed Integer class, because generic type arguments can't be primitives.
     */
    private val surveysAdapter: JsonAdapter<Map<Int, SurveyProgress>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, Int::class.javaObjectType,
                SurveyProgress::class.java
            ), emptySet(), "surveys"
        )

    override fun fromJson(reader: JsonReader): UserSurveys {
        var surveys: Map<Int, SurveyProgress>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Only an explicit null fails here. An empty object as the value gives an
                    // empty map and passes.
                    surveys = surveysAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "surveys", "surveys", reader
                    )
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached with surveys still null when the name never appeared, for example with
        // input {} or {"other":1}.
        return UserSurveys(
            surveys = surveys ?: throw Util.missingProperty("surveys", "surveys", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSurveys?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("surveys")
        surveysAdapter.toJson(writer, value_.surveys)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserSurveys)"
}
