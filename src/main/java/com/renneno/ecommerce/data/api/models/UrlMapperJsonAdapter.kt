/*
 * Converts a UrlMapper to and from a JSON object with two keys, each holding a list of Filters,
 * and hands the lists and their elements to adapters obtained from Moshi at construction. Reading
 * accepts the keys in any order and skips unknown ones. It throws when either key is absent or
 * holds null. Writing emits both keys in a fixed order, and a null top-level value is rejected.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UrlMapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UrlMapper>() {
    /**
     * Each name's index is the branch number in fromJson: 0 selects categoryFilters and 1 selects
     * nonCategoryFilters, so the two must be changed together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryFilters", "nonCategoryFilters")

    /**
     * The element type is Filters of boxed Integer, because generic type arguments must be object
     * types.
     */
    private val categoryFiltersAdapter: JsonAdapter<List<Filters<Int>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Filters::class.java, Int::class.javaObjectType)), emptySet(),
            "categoryFilters")

    private val nonCategoryFiltersAdapter: JsonAdapter<List<Filters<String>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Filters::class.java, String::class.java)), emptySet(),
            "nonCategoryFilters")

    override fun toJson(writer: JsonWriter, value: UrlMapper?) {
        // Callers that need to write null must wrap this adapter with nullSafe(), which handles
        // null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryFilters")
        categoryFiltersAdapter.toJson(writer, value.categoryFilters)

        writer.name("nonCategoryFilters")
        nonCategoryFiltersAdapter.toJson(writer, value.nonCategoryFilters)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UrlMapper {
        var categoryFilters: List<Filters<Int>>? = null
        var nonCategoryFilters: List<Filters<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of leaving the field unset, and a
                    // repeated key overwrites the earlier list.
                    categoryFilters =
                        categoryFiltersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryFilters",
                            "categoryFilters", reader)
                }

                1 -> {
                    nonCategoryFilters =
                        nonCategoryFiltersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonCategoryFilters",
                            "nonCategoryFilters", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key never appeared, its local is still null and construction throws, so
        // {"categoryFilters": []} alone fails on nonCategoryFilters.
        return UrlMapper(
            categoryFilters = categoryFilters ?: throw Util.missingProperty("categoryFilters", "categoryFilters",
                reader),
            nonCategoryFilters = nonCategoryFilters ?: throw Util.missingProperty("nonCategoryFilters",
                "nonCategoryFilters", reader))
    }

    /**
     * The capacity 31 is the exact length of the result: 21 for the prefix, 9 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): kotlin.String = buildString(31) {
        append("GeneratedJsonAdapter(").append("UrlMapper").append(')')
    }
}
