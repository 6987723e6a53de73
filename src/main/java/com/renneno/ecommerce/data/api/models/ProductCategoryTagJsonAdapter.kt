/*
 * Reads and writes ProductCategoryTag as JSON with Moshi. fromJson collects the known keys into
 * local nullables and skips unknown keys. It builds the tag only after the whole object is
 * consumed, so absent required keys are detected at the end. Only id may be null or absent, and
 * categoryPath is never read or written, so it is always null after decoding.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as v_2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class ProductCategoryTagJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCategoryTag>() {

    private val options: Options = Options.of(
        "id",
        "name",
        "external_category_id",
        "query_link"
    )

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * One String adapter serves all three required keys, and each call site turns a JSON null into
     * an error itself.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: v_2): ProductCategoryTag {
        var id: Int? = null
        var name: String? = null
        var externalCategoryId: String? = null
        var queryLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                // An explicit JSON null for name throws unexpectedNull here, while a missing name
                // is caught later by missingProperty.
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> externalCategoryId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "externalCategoryId",
                        "external_category_id",
                        reader
                    )
                3 -> queryLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("queryLink", "query_link", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with name and external_category_id but no query_link reaches this
        // point and throws missingProperty for queryLink. A repeated key keeps its last value.
        return ProductCategoryTag(
            id = id,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            externalCategoryId = externalCategoryId
                ?: throw Util.missingProperty(
                    "externalCategoryId",
                    "external_category_id",
                    reader
                ),
            queryLink = queryLink ?: throw Util.missingProperty("queryLink", "query_link", reader),
            categoryPath = null
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductCategoryTag)"

    override fun toJson(writer: JsonWriter, value_: ProductCategoryTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // id is written even when null; whether a null reaches the output depends on the writer's
        // own settings.
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("external_category_id")
        stringAdapter.toJson(writer, value_.externalCategoryId)
        writer.name("query_link")
        stringAdapter.toJson(writer, value_.queryLink)
        writer.endObject()
    }

}
