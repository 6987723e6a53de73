package com.renneno.ecommerce.data.api.models

import a50.g0_2
import a50.s_2
import a50.v_2
import a50.y_2
import c50.e_2
import gcm.a_2

class ProductCategoryTagJsonAdapter(moshi: g0_2) : s_2<ProductCategoryTag>() {

    private val options: a_2 = a_2.u(
        "id",
        "name",
        "external_category_id",
        "query_link"
    )

    private val intAdapter: s_2<Int?> =
        moshi.b(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: s_2<String> =
        moshi.b(String::class.java, emptySet(), "name")

    /**
     * The three string fields must be present and non-null, or reading fails.
     */
    override fun a(reader: v_2): ProductCategoryTag {
        var id: Int? = null
        var name: String? = null
        var externalCategoryId: String? = null
        var queryLink: String? = null
        reader.f()
        while (reader.hasNext()) {
            when (reader.Q(options)) {
                // Uses the boxed Int adapter, so a null or missing id stays null.
                0 -> id = intAdapter.a(reader)
                1 -> name = stringAdapter.a(reader)
                    ?: throw e_2.l("name", "name", reader)
                2 -> externalCategoryId = stringAdapter.a(reader)
                    ?: throw e_2.l(
                        "externalCategoryId",
                        "external_category_id",
                        reader
                    )
                3 -> queryLink = stringAdapter.a(reader)
                    ?: throw e_2.l("queryLink", "query_link", reader)
                -1 -> {
                    reader.V()
                    reader.C()
                }
            }
        }
        reader.u()
        // A missing required key throws here, after the whole object is consumed; categoryPath is
        // always set to null.
        return ProductCategoryTag(
            id = id,
            name = name ?: throw e_2.f("name", "name", reader),
            externalCategoryId = externalCategoryId
                ?: throw e_2.f(
                    "externalCategoryId",
                    "external_category_id",
                    reader
                ),
            queryLink = queryLink ?: throw e_2.f("queryLink", "query_link", reader),
            categoryPath = null
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductCategoryTag)"

    /**
     * categoryPath is never written, so a round trip loses it.
     */
    override fun f(writer: y_2, value_: ProductCategoryTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.B("id")
        intAdapter.f(writer, value_.id)
        writer.B("name")
        stringAdapter.f(writer, value_.name)
        writer.B("external_category_id")
        stringAdapter.f(writer, value_.externalCategoryId)
        writer.B("query_link")
        stringAdapter.f(writer, value_.queryLink)
        writer.q()
    }

}
