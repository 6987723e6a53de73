/*
 * Converts SurveyAnswer objects to and from JSON objects with the keys correct, id, option and
 * title, all four required and non-null. fromJson reads the keys in any order into local holders
 * and skips unknown ones. It builds the object only after the closing brace. toJson writes the
 * four keys back in a fixed order. The value adapters are taken from the Moshi instance once, at
 * construction, and reused for every call.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class SurveyAnswerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SurveyAnswer>() {
    /**
     * Each name's position here is the number selectName returns, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "correct",
        "id",
        "option",
        "title"
    )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "correct")
    /**
     * This one Int adapter serves both id and option.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): SurveyAnswer {
        var correct: Boolean? = null
        var id: Int? = null
        var option: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value. A repeated key
            // overwrites the earlier value. A JSON null for any key throws at once.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> correct = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("correct", "correct", reader)
                1 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> option = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("option", "option", reader)
                3 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object has been read. Arguments are
        // checked top to bottom, so if correct and id are both absent, the error names correct.
        return SurveyAnswer(
            correct = correct ?: throw Util.missingProperty("correct", "correct", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            option = option ?: throw Util.missingProperty("option", "option", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SurveyAnswer?) {
        if (value_ == null) {
            // A null SurveyAnswer cannot be written; callers that need nulls wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("correct")
        booleanAdapter.toJson(writer, value_.correct)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("option")
        intAdapter.toJson(writer, value_.option)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact length of the result: 21 characters of prefix, 12 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SurveyAnswer").append(')')
    }
}
