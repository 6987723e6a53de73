/*
 * Converts Filters<T> to and from JSON, handing the filter value to an adapter resolved for
 * Filter<T> with the concrete T given at construction. fromJson collects the three keys into
 * locals and fails if any is missing or null. toJson writes them back in the same order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class FiltersJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Filters<T>>() {

    /**
     * types holds the actual argument for T, and exactly one is needed because Filters has a
     * single type parameter.
     */
    init {
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("readableLabel", "label", "filter")

    private val readableLabelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "readableLabel")
    /**
     * Builds the runtime type Filter<T> from types[0] so Moshi picks an adapter for the concrete
     * element type.
     */
    private val filterAdapter: JsonAdapter<Filter<T>?> = moshi.adapter(
        Types.newParameterizedType(Filter::class.java,
            types[0]), emptySet(),
        "filter")

    override fun fromJson(reader: JsonReader): Filters<T> {
        var readableLabel: String? = null
        var label: String? = null
        var filter: Filter<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Both labels use the non-null String adapter, so a JSON null for either one
                // throws instead of being stored.
                0 -> readableLabel =
                    readableLabelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readableLabel", "readableLabel", reader)
                1 -> label =
                    readableLabelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> filter =
                    filterAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("filter", "filter", reader)
                -1 -> {
                    // Keys outside the options table are skipped along with their values, so extra
                    // fields in the response do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No default-value mask is kept because every property is required, and a key absent from
        // the object ends in missingProperty.
        return Filters(readableLabel?: throw Util.missingProperty("readableLabel", "readableLabel", reader),
            label?: throw Util.missingProperty("label", "label", reader),
            filter?: throw Util.missingProperty("filter", "filter", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Filters<T>?) {
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("readableLabel")
        this.readableLabelAdapter.toJson(writer, value_.readableLabel)
        writer.name("label")
        this.readableLabelAdapter.toJson(writer, value_.label)
        writer.name("filter")
        this.filterAdapter.toJson(writer, value_.filter)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Filters)"
    }
}
