/*
 * Converts SurveyPostResponse to and from a JSON object with snake_case keys. One Boolean adapter
 * is shared, and one Int adapter serves all three integer fields. fromJson reads keys in any order
 * into nullable locals and builds the object only after the closing brace. So a field sent as JSON
 * null fails at once, while a field never sent fails at the end.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class SurveyPostResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyPostResponse>() {
    /**
     * The position of each name here is the index selectName returns, so cases 0 to 3 in fromJson
     * must stay aligned with this order; any other key yields -1.
     */
    private val options: Options = Options.of("all_answers_correct",
        "id", "survey_id", "user_id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "allAnswersCorrect")

    /**
     * Shared by id, survey_id and user_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): SurveyPostResponse {
        var allAnswersCorrect: Boolean? = null
        var id: Int? = null
        var surveyId: Int? = null
        var userId: Int? = null
        reader.beginObject()
        // If a key is repeated in the input, the later value overwrites the earlier one, because
        // each case simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> allAnswersCorrect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allAnswersCorrect", "all_answers_correct", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> surveyId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surveyId", "survey_id", reader)
                3 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared; for example, a body
        // without user_id throws a missing-property error naming userId.
        return SurveyPostResponse(
            allAnswersCorrect = allAnswersCorrect ?: throw Util.missingProperty("allAnswersCorrect", "all_answers_correct", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            surveyId = surveyId ?: throw Util.missingProperty("surveyId", "survey_id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SurveyPostResponse?) {
        if (value == null) {
            // This adapter refuses to write a null value at all, so callers that may hold null
            // wrap it as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("all_answers_correct")
        booleanAdapter.toJson(writer, value.allAnswersCorrect)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("survey_id")
        intAdapter.toJson(writer, value.surveyId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the exact length of the result: 21 for the prefix, 18 for the name and 1 for the
        // closing parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("SurveyPostResponse").append(')')
        }
    }
}
