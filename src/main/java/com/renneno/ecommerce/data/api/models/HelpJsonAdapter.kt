/*
 * Converts Help to and from a JSON object through Moshi, using the same read-then-construct
 * pattern as the HelpCategory adapter but with stricter rules. All eight properties are required
 * and non-null here, including position and ancestry, which HelpCategory leaves nullable. The two
 * timestamps travel under snake_case keys and share one LocalDateTime adapter, so the Moshi
 * instance passed in must be able to supply one.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class HelpJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Help>() {
    /**
     * The indexes follow this order, 0 for id through 7 for updated_at; the snake_case keys map to
     * the createdAt and updatedAt properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "question", "answer",
        "language", "position", "ancestry", "created_at", "updated_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "question")

    /**
     * One adapter serves both timestamps. Moshi throws when this adapter is built if it has no
     * adapter registered for LocalDateTime.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): Help {
        var id: Int? = null
        var question: String? = null
        var answer: String? = null
        var language: String? = null
        var position: Int? = null
        var ancestry: String? = null
        var createdAt: LocalDateTime? = null
        var updatedAt: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key yields -1 and its name and value are both skipped, so unknown fields
            // are tolerated.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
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

                // Unlike in HelpCategory, position is read with the non-null intAdapter, so a JSON
                // null throws here. The same holds for ancestry below.
                4 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)
                }

                5 -> {
                    ancestry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ancestry",
                        "ancestry", reader)
                }

                6 -> {
                    // Both the Kotlin name and the JSON key are passed, so the error can point at
                    // created_at in the input.
                    createdAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)
                }

                7 -> {
                    updatedAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                        "updated_at", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight keys must appear. For example, an object that lacks only updated_at still
        // passes the loop, then throws missingProperty here, after endObject.
        return Help(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            question = question ?: throw Util.missingProperty("question", "question",
                reader),
            answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
            language = language ?: throw Util.missingProperty("language", "language",
                reader),
            position = position ?: throw Util.missingProperty("position", "position",
                reader),
            ancestry = ancestry ?: throw Util.missingProperty("ancestry", "ancestry",
                reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at",
                reader)
        )
    }

    /**
     * A null Help cannot be written unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Help?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("answer")
        stringAdapter.toJson(writer, value.answer)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("ancestry")
        stringAdapter.toJson(writer, value.ancestry)
        // The timestamps are written back under the same snake_case keys that fromJson expects.
        writer.name("created_at")
        localDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        localDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }

    /**
     * 26 is the exact length: a 21-character prefix, 4 for Help and one parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(")
        append("Help")
        append(')')
    }
}
