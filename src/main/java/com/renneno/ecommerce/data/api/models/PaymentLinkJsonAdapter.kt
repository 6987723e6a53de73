/*
 * Moshi adapter for PaymentLink in which all three string keys are mandatory. fromJson collects
 * the matched values and rejects a JSON null on the spot. After the object ends, it rejects any
 * key that never appeared. toJson writes the keys in the same fixed order that fromJson expects.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentLink>() {

    /**
     * The position of each name is the index that the when branches in fromJson test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brandImageUrl",
        "value",
        "name"
    )

    /**
     * A single adapter serves all three properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "brandImageUrl"
    )

    override fun fromJson(reader: JsonReader): PaymentLink {
        var brandImageUrl: String? = null
        var value: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> brandImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("brandImageUrl", "brandImageUrl", reader)
                // Error messages for this key refer to the property as "value__" and to the JSON
                // name as "value".
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader
                )
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unrecognised keys and their values are skipped instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This step catches keys that never appeared; for example, an object with only "name"
        // fails here on brandImageUrl.
        return PaymentLink(
            brandImageUrl = brandImageUrl ?: throw Util.missingProperty(
                "brandImageUrl", "brandImageUrl", reader
            ),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentLink?) {
        // A null link is rejected; to write JSON null, wrap the adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandImageUrl")
        stringAdapter.toJson(writer, value.brandImageUrl)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("PaymentLink")
            append(')')
        }
    }
}
