/*
 * Converts SearchResultDataFilter to and from JSON with Moshi. Reading skips unknown keys and
 * keeps the last value for a repeated key. It enforces displayName and name both against null and
 * against absence. The ranges and values lists are taken as-is, so a null or missing list leaves
 * that field null. Writing always passes all four fields, including null lists, to their adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SearchResultDataFilterJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchResultDataFilter>() {
    /**
     * Positions 0 to 3 line up with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayName",
        "name",
        "ranges",
        "values"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "displayName"
    )

    /**
     * The list types are declared nullable because ranges and values may legitimately be null.
     */
    private val listOfRangeAdapter: JsonAdapter<List<Range>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Range::class.java),
        emptySet(), "ranges")

    private val listOfValueAdapter: JsonAdapter<List<Value>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Value::class.java),
        emptySet(), "values")

    @Suppress("DEPRECATION")
    public override fun fromJson(reader: JsonReader): SearchResultDataFilter {
        var displayName: String? = null
        var name: String? = null
        var ranges: List<Range>? = null
        var values: List<Value>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // A key that isn't in options gives -1, and its name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the lists, displayName and name reject an explicit JSON null at once.
                    displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                            "displayName", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    // No null check is done here, so a JSON null is kept and gives the same result
                    // as an absent ranges key.
                    ranges = listOfRangeAdapter.fromJson(reader)
                }
                3 -> {
                    values = listOfValueAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()
        // Only displayName and name can throw for absence, and ranges and values fall through as
        // null when they were never seen.
        return SearchResultDataFilter(
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            ranges = ranges,
            values = values
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SearchResultDataFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("ranges")
        // A null list is still handed to its adapter and is not left out here.
        listOfRangeAdapter.toJson(writer, value_.ranges)
        writer.name("values")
        listOfValueAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    /**
     * The capacity of 44 is 21 characters of prefix, 22 for the class name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SearchResultDataFilter").append(')')
    }
}
