/*
 * Converts Faq to and from a JSON object with eight keys, two of which are in snake_case
 * (created_at and updated_at) and map to createdAt and updatedAt. Unlike the category adapter,
 * this one makes every field required: fromJson throws on an explicit null and on a missing key
 * alike, so position and ancestry cannot be absent here. Timestamps go through a LocalDateTime
 * adapter taken from the given Moshi instance. toJson writes the fields back in a fixed order
 * under the same JSON names, so its output can be read by fromJson.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class FaqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Faq>() {

    /**
     * The indices 0 to 7 drive the when in fromJson, and these must be the JSON names rather than
     * the Kotlin names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "question", "answer", "language", "position", "ancestry", "created_at",
        "updated_at"
    )

    /**
     * Reused for both id and position, so a JSON null for either one fails instead of giving null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "id")

    /**
     * Shared by question, answer, language and ancestry.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "question")

    /**
     * Moshi has no built-in adapter for java.time types, so this lookup succeeds only if one was
     * registered on the Moshi instance; otherwise, constructing this adapter throws. The
     * timestamp's text format is set by that registered adapter.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    /**
     * The locals are nullable so that, after the loop, a key that never appeared can be told apart
     * from one that was read; if a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): Faq {
        var id: Int? = null
        var position: Int? = null
        var question: String? = null
        var answer: String? = null
        var language: String? = null
        var ancestry: String? = null
        var createdAt: LocalDateTime? = null
        var updatedAt: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, both name and value, and do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
                        "question", reader)
                }
                2 -> {
                    answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
                        "answer", reader)
                }
                3 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                        "language", reader)
                }
                4 -> {
                    // Unlike in FaqCategory, a null position is an error here, not a missing
                    // value.
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)
                }
                5 -> {
                    // Ancestry is likewise required and non-null here, whereas FaqCategory accepts
                    // null.
                    ancestry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ancestry",
                        "ancestry", reader)
                }
                6 -> {
                    // The error helpers take the Kotlin property name and then the JSON key, so
                    // the message names both createdAt and created_at.
                    createdAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)
                }
                7 -> {
                    updatedAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                        "updated_at", reader)
                }
            }
        }
        reader.endObject()
        // For example, an object that has every key except "updated_at" fails here with a
        // missing-property error naming updatedAt, even though all the other fields parsed.
        return Faq(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            question =
            question ?: throw Util.missingProperty("question", "question", reader),
            answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
            language =
            language ?: throw Util.missingProperty("language", "language", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            ancestry = ancestry ?: throw Util.missingProperty("ancestry", "ancestry", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Faq?) {
        // A null input is rejected; the nullSafe() wrapper is needed in order to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("answer")
        stringAdapter.toJson(writer, value_.answer)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("ancestry")
        stringAdapter.toJson(writer, value_.ancestry)
        // Written under the snake_case key so that fromJson's options match it on read.
        writer.name("created_at")
        localDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        localDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    /**
     * The capacity 25 is exactly the length of the returned text.
     */
    override fun toString(): String {
        return buildString(25) { append("GeneratedJsonAdapter(Faq)") }
    }
}
