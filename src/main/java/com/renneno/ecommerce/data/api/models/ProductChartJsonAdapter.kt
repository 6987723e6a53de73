package com.renneno.ecommerce.data.api.models

import a50.g0_2
import a50.s_2
import a50.v_2
import a50.y_2
import gcm.a_2

class ProductChartJsonAdapter(moshi: g0_2) : s_2<ProductChart>() {

    private val options: a_2 = a_2.u(
        "attribute_name",
        "description",
        "value"
    )

    private val stringAdapter: s_2<String?> =
        moshi.b(String::class.java, emptySet(), "attributeName")

    private val intAdapter: s_2<Int?> =
        moshi.b(Int::class.javaObjectType, emptySet(), "value")

    /**
     * Every field is optional; missing or null keys simply stay null.
     */
    override fun a(reader: v_2): ProductChart {
        var attributeName: String? = null
        var description: String? = null
        var value: Int? = null
        // Unknown keys are skipped, so extra fields in the payload cause no failure.
        reader.f()
        while (reader.hasNext()) {
            when (reader.Q(options)) {
                0 -> attributeName = stringAdapter.a(reader)
                1 -> description = stringAdapter.a(reader)
                2 -> value = intAdapter.a(reader)
                -1 -> {
                    reader.V()
                    reader.C()
                }
            }
        }
        reader.u()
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
    override fun f(writer: y_2, value_: ProductChart?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.B("attribute_name")
        stringAdapter.f(writer, value_.attributeName)
        writer.B("description")
        stringAdapter.f(writer, value_.description)
        writer.B("value")
        intAdapter.f(writer, value_.value)
        writer.q()
    }

}
