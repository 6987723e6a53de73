/*
 * Converts YouMayAlsoLikeResponse to and from a JSON object with Moshi, handing each field to a
 * nested adapter fetched from the Moshi instance at construction. Reading walks the object's keys
 * and matches each one against a fixed option table by index. Only status is required; totalCount
 * and allSkus stay null when absent. The products property is read from and written to the JSON
 * key data, so the property name and the key differ.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as v_2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class YouMayAlsoLikeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<YouMayAlsoLikeResponse>() {
    /**
     * The index order matters: selectName returns the position of the matched key, so 0 is status,
     * 1 is data, 2 is totalCount and 3 is allSkus, matching the when branches in fromJson.
     */
    private val options: Options = Options.of(
        "status",
        "data",
        "totalCount",
        "allSkus"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "status"
    )

    /**
     * Reads and writes the list under the data key; the products argument is only the name used in
     * error messages.
     */
    private val productsAdapter: JsonAdapter<List<Product>>
            = moshi.adapter(
        Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
        "products"
    )

    /**
     * Uses the boxed Integer type so the adapter's value can be null.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    private val listOfStringAdapter: JsonAdapter<List<String>?>
            = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "allSkus"
    )

    override fun fromJson(reader: v_2): YouMayAlsoLikeResponse {
        reader.beginObject()
        var status: String? = null
        var products: List<Product>? = null
        var totalCount: Int? = null
        var allSkus: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status fails here at once, while a status key that never appears
                // is caught after the loop.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                // If a key repeats, the later value overwrites the earlier one.
                1 -> products = productsAdapter.fromJson(reader)
                2 -> totalCount = intAdapter.fromJson(reader)
                3 -> allSkus = listOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value are consumed so the reader is positioned
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If status never appeared, missingProperty raises an error that names the field and the
        // reader's path.
        return YouMayAlsoLikeResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            products = products,
            totalCount = totalCount,
            allSkus = allSkus
        )
    }

    /**
     * Null values are rejected; callers that need null must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: YouMayAlsoLikeResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        // Written under data, mirroring how fromJson reads the products property.
        writer.name("data")
        productsAdapter.toJson(writer, value_.products)
        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.name("allSkus")
        listOfStringAdapter.toJson(writer, value_.allSkus)
        writer.endObject()
    }

    /**
     * The capacity 44 equals the result's length: 21 characters of prefix, 22 of type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("YouMayAlsoLikeResponse").append(')')
    }
}
