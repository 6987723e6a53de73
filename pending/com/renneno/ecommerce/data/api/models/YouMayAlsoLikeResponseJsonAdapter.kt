package com.renneno.ecommerce.data.api.models

import a50.g0_2
import a50.l0_2
import a50.s_2
import a50.v_2
import a50.y_2
import c50.e_2
import gcm.a_2

class YouMayAlsoLikeResponseJsonAdapter(moshi: g0_2) :
    s_2<YouMayAlsoLikeResponse>() {
    /**
     * Option indexes follow this name order, so reordering these strings changes which branch
     * below reads each field.
     */
    private val options: a_2 = a_2.u(
        "status",
        "data",
        "totalCount",
        "allSkus"
    )

    private val stringAdapter: s_2<String> = moshi.b(
        String::class.java, emptySet(), "status"
    )

    /**
     * The Kotlin property is products, but the JSON name read and written for it is "data".
     */
    private val productsAdapter: s_2<List<Product>>
            = moshi.b(
        l0_2.f(List::class.java, Product::class.java), emptySet(),
        "products"
    )

    private val intAdapter: s_2<Int?> =
        moshi.b(Int::class.javaObjectType, emptySet(), "totalCount")

    private val listOfStringAdapter: s_2<List<String?>?>
            = moshi.b(
        l0_2.f(List::class.java, String::class.java), emptySet(),
        "allSkus"
    )

    override fun a(reader: v_2): YouMayAlsoLikeResponse {
        reader.f()
        var status: String? = null
        var products: List<Product>? = null
        var totalCount: Int? = null
        var allSkus: List<String?>? = null
        while (reader.hasNext()) {
            when (reader.Q(options)) {
                // A JSON null for status fails here at once rather than at construction.
                0 -> status = stringAdapter.a(reader) ?: throw e_2.l(
                    "status",
                    "status",
                    reader
                )
                1 -> products = productsAdapter.a(reader)
                2 -> totalCount = intAdapter.a(reader)
                3 -> allSkus = listOfStringAdapter.a(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.V()
                    // Skips the value of a field not in options, so extra server fields are
                    // ignored.
                    reader.C()
                }
            }
        }
        reader.u()
        // Only status is required; products, totalCount and allSkus stay null when absent.
        return YouMayAlsoLikeResponse(
            status = status ?: throw e_2.f("status", "status", reader),
            products = products,
            totalCount = totalCount,
            allSkus = allSkus
        )
    }

    override fun f(writer: y_2, value_: YouMayAlsoLikeResponse?) {
        // Null values are rejected here; callers needing them wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.f()
        writer.B("status")
        stringAdapter.f(writer, value_.status)
        // Writes under "data" to match what the reader expects for products.
        writer.B("data")
        productsAdapter.f(writer, value_.products)
        writer.B("totalCount")
        intAdapter.f(writer, value_.totalCount)
        writer.B("allSkus")
        listOfStringAdapter.f(writer, value_.allSkus)
        writer.q()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("YouMayAlsoLikeResponse").append(')')
    }
}
