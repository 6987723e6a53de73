/*
 * Converts ProductChart between JSON and objects with Moshi. Every field is nullable and has no
 * default, so fromJson needs no presence tracking. A missing key and an explicit null both end as
 * null, unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as v_2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options

class ProductChartJsonAdapter(moshi: Moshi) : JsonAdapter<ProductChart>() {

    private val options: Options = Options.of(
        "attribute_name",
        "description",
        "value"
    )

    /**
     * Shared by attribute_name and description; the name argument only labels this adapter in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "attributeName")

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

    override fun fromJson(reader: v_2): ProductChart {
        var attributeName: String? = null
        var description: String? = null
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attributeName = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                // Int::class.javaObjectType lets value hold a JSON null, where a primitive adapter
                // would fail.
                2 -> value = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductChart(
            attributeName,
            description,
            value
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductChart)"

    /**
     * Always emits the three keys in this order, each null value going through the writer's own
     * null handling.
     */
    override fun toJson(writer: JsonWriter, value_: ProductChart?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attribute_name")
        stringAdapter.toJson(writer, value_.attributeName)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

}
