package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Moshi as g0_2
import com.squareup.moshi.JsonAdapter as s_2
import com.squareup.moshi.JsonReader as v_2
import com.squareup.moshi.JsonWriter as y_2
import com.squareup.moshi.JsonReader.Options as a_2

class ProductChartJsonAdapter(moshi: g0_2) : s_2<ProductChart>() {

    private val options: a_2 = a_2.of(
        "attribute_name",
        "description",
        "value"
    )

    private val stringAdapter: s_2<String?> =
        moshi.adapter(String::class.java, emptySet(), "attributeName")

    private val intAdapter: s_2<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

    /**
     * Every field is optional; missing or null keys simply stay null.
     */
    override fun fromJson(reader: v_2): ProductChart {
        var attributeName: String? = null
        var description: String? = null
        var value: Int? = null
        // Unknown keys are skipped, so extra fields in the payload cause no failure.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attributeName = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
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
     * Null fields are still written as explicit null values under their keys.
     */
    override fun toJson(writer: y_2, value_: ProductChart?) {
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
