/*
 * Converts FaqCategory to and from a JSON object whose keys match its eight properties. The
 * constructor asks the given Moshi instance for one adapter per value type, and fromJson and
 * toJson hand each field's value to them. As a result, the JSON for the Faq list and the ImageUrl
 * value is whatever those adapters produce. fromJson gathers fields into local nullable variables
 * in any key order and builds the object only after the JSON object closes.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FaqCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FaqCategory>() {

    /**
     * The order here matches the when branches in fromJson: selectName returns 0 for "id" through
     * 7 for "icon", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "question", "answer", "language", "position", "ancestry", "children", "icon"
    )

    /**
     * This is a primitive int adapter, so a JSON null fails rather than giving null; the last
     * argument only labels the field in Moshi's diagnostics.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "id")

    /**
     * One instance serves question, answer and language, even though it is labelled "question".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "question")

    /**
     * Uses the boxed Integer type, so reading a JSON null returns null instead of failing as
     * intAdapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "position")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ancestry")

    /**
     * Decodes a list in which each element goes through whichever adapter the Moshi instance
     * supplies for Faq.
     */
    private val childrenAdapter: JsonAdapter<List<Faq>> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, Faq::class.java), emptySet(), "children")

    private val iconAdapter: JsonAdapter<ImageUrl?> = moshi.adapter(ImageUrl::class.java,
        emptySet(), "icon")

    /**
     * Each key fills one local variable, and if a key is repeated, its last value wins. Required
     * fields are checked twice: an explicit JSON null throws inside the loop, and an absent key
     * throws when the object is built.
     */
    override fun fromJson(reader: JsonReader): FaqCategory {
        var id: Int? = null
        var question: String? = null
        var answer: String? = null
        var language: String? = null
        var position: Int? = null
        var ancestry: String? = null
        var children: List<Faq>? = null
        var icon: ImageUrl? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra keys in the input do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // This path is reached only for an explicit null; a missing "id" is reported
                    // later by missingProperty instead.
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
                    // Optional field: an absent key and a JSON null both leave position null, and
                    // ancestry and icon follow the same rule.
                    position = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    ancestry = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    // Children is required even though it may be an empty array.
                    children = childrenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("children",
                        "children", reader)
                }
                7 -> {
                    icon = iconAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"id":3,"question":"Q","answer":"A","language":"en","children":[],"x":1}
        // gives FaqCategory(3, "Q", "A", "en", null, null, [], null), while the same object
        // without "children" throws here.
        return FaqCategory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            question =
            question ?: throw Util.missingProperty("question", "question", reader),
            answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
            language =
            language ?: throw Util.missingProperty("language", "language", reader),
            position = position,
            ancestry = ancestry,
            children = children ?: throw Util.missingProperty("children", "children", reader),
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value_: FaqCategory?) {
        // A null input is rejected outright; a caller that needs to write null must use the
        // nullSafe() wrapper, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written in a fixed order. A null position or ancestry still has its name
        // emitted, and Moshi's writer drops that pair unless serializeNulls is enabled.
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
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("ancestry")
        nullableStringAdapter.toJson(writer, value_.ancestry)
        writer.name("children")
        childrenAdapter.toJson(writer, value_.children)
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    /**
     * The capacity 33 is exactly the length of the returned text.
     */
    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(FaqCategory)") }
    }
}
