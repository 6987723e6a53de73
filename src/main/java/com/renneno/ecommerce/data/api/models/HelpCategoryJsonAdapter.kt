/*
 * Converts HelpCategory to and from a JSON object through Moshi. The constructor takes five
 * delegate adapters from the Moshi instance once. fromJson reads keys in any order into local
 * nullable variables and builds the object only after endObject. toJson writes all seven keys in a
 * fixed order. A required property fails in one of two ways: an explicit JSON null throws while
 * the object is being read, and an absent key throws after the loop.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HelpCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HelpCategory>() {
    /**
     * The key order here fixes the indexes that selectName returns, so the when branches in
     * fromJson must stay aligned with it: 0 is id and 6 is children.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "question", "answer",
        "language", "position", "ancestry", "children")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "question")

    /**
     * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null,
     * unlike intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "position")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ancestry")

    private val listOfHelpAdapter: JsonAdapter<List<Help>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Help::class.java), emptySet(),
            "children")

    override fun fromJson(reader: JsonReader): HelpCategory {
        var id: Int? = null
        var question: String? = null
        var answer: String? = null
        var language: String? = null
        var position: Int? = null
        var ancestry: String? = null
        var children: List<Help>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not listed in options gives -1 and is skipped together with its value, so
            // extra fields do not break parsing.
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

                // position and ancestry accept null and have no missing-key check, so an absent
                // key also leaves them null.
                4 -> {
                    position = nullableIntAdapter.fromJson(reader)
                }

                5 -> {
                    ancestry = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    children = listOfHelpAdapter.fromJson(reader) ?: throw Util.unexpectedNull("children",
                        "children", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required value still null here means its key never appeared, and missingProperty names
        // both the property and the JSON key. If a key repeats, the last value read wins, because
        // each branch only reassigns.
        return HelpCategory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            question = question ?: throw Util.missingProperty("question", "question",
                reader),
            answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
            language = language ?: throw Util.missingProperty("language", "language",
                reader),
            position = position,
            ancestry = ancestry,
            children = children ?: throw Util.missingProperty("children", "children",
                reader)
        )
    }

    /**
     * A null HelpCategory cannot be written; callers that need null output must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: HelpCategory?) {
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
        nullableIntAdapter.toJson(writer, value.position)
        writer.name("ancestry")
        nullableStringAdapter.toJson(writer, value.ancestry)
        writer.name("children")
        listOfHelpAdapter.toJson(writer, value.children)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact output length: 21 characters of prefix, 12 for HelpCategory and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("HelpCategory")
        append(')')
    }
}
