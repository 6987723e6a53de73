/*
 * Converts SearchIntentClarification to and from JSON with Moshi. Reading walks the object once,
 * matches each key against a fixed name table, skips unknown keys and keeps the last value seen
 * for a repeated key. The object is built only after the closing brace, and only when all four
 * values are present. Writing always emits the four fields in the same order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SearchIntentClarificationJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchIntentClarification>() {
    /**
     * Positions 0 to 3 in this list are the branch numbers in fromJson, so reordering the list
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "clarifyingQuestion",
        "intentTiles",
        "pattern",
        "ruleId"
    )

    /**
     * This one String adapter reads and writes both clarifyingQuestion and pattern.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "clarifyingQuestion"
    )

    private val listOfSearchIntentItemAdapter: JsonAdapter<List<SearchIntentItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchIntentItem::class.java),
        emptySet(), "intentTiles")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "ruleId")

    @Suppress("DEPRECATION")
    public override fun fromJson(reader: JsonReader): SearchIntentClarification {
        // These nullable locals record which keys were seen, and a null after the loop means the
        // key never appeared.
        var clarifyingQuestion: String? = null
        var intentTiles: List<SearchIntentItem>? = null
        var pattern: String? = null
        var ruleId: Int? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that isn't listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be consumed so that the reader is left on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, apart from a missing key, which is
                    // reported after the loop.
                    clarifyingQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clarifyingQuestion",
                            "clarifyingQuestion", reader)
                }
                1 -> {
                    intentTiles = listOfSearchIntentItemAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("intentTiles", "intentTiles", reader)
                }
                2 -> {
                    pattern = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pattern", "pattern",
                            reader)
                }
                3 -> {
                    ruleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleId", "ruleId", reader)
                }
            }
        }

        reader.endObject()
        // Any of the four keys that is absent throws here, and the check runs in field order. For
        // example, an object with only clarifyingQuestion and pattern fails on intentTiles.
        return SearchIntentClarification(
            clarifyingQuestion = clarifyingQuestion ?: throw Util.missingProperty("clarifyingQuestion",
                    "clarifyingQuestion", reader),
            intentTiles = intentTiles ?: throw Util.missingProperty("intentTiles", "intentTiles", reader),
            pattern = pattern ?: throw Util.missingProperty("pattern", "pattern", reader),
            ruleId = ruleId ?: throw Util.missingProperty("ruleId", "ruleId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SearchIntentClarification?) {
        if (value_ == null) {
            // A null value is refused instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("clarifyingQuestion")
        stringAdapter.toJson(writer, value_.clarifyingQuestion)
        writer.name("intentTiles")
        listOfSearchIntentItemAdapter.toJson(writer, value_.intentTiles)
        writer.name("pattern")
        stringAdapter.toJson(writer, value_.pattern)
        writer.name("ruleId")
        intAdapter.toJson(writer, value_.ruleId)
        writer.endObject()
    }

    /**
     * The capacity of 47 is the exact length: 21 characters of prefix, 25 for the class name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SearchIntentClarification").append(')')
    }
}
