/*
 * Reads and writes PayPalExpressRequestBody as a JSON object with two required string keys,
 * returnUrl and cancelUrl. fromJson walks the object once and skips unknown keys. It rejects a
 * JSON null as soon as it is read, but rejects a missing key only after the whole object has been
 * consumed. toJson writes both keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayPalExpressRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PayPalExpressRequestBody>() {

    /**
     * Index 0 is returnUrl and index 1 is cancelUrl, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("returnUrl", "cancelUrl")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "returnUrl")

    override fun fromJson(reader: JsonReader): PayPalExpressRequestBody {
        var returnUrl: String? = null
        var cancelUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    returnUrl = stringAdapter.fromJson(reader)
                    // A null value fails here at once, even when the other key is still to come.
                    if (returnUrl == null) {
                        throw Util.unexpectedNull("returnUrl", "returnUrl", reader)
                    }
                }
                1 -> {
                    cancelUrl = stringAdapter.fromJson(reader)
                    if (cancelUrl == null) {
                        throw Util.unexpectedNull("cancelUrl", "cancelUrl", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"returnUrl":"x","extra":1} skips extra and then fails here on cancelUrl
        // via missingProperty.
        return PayPalExpressRequestBody(
            returnUrl = returnUrl ?: throw Util.missingProperty("returnUrl", "returnUrl", reader),
            cancelUrl = cancelUrl ?: throw Util.missingProperty("cancelUrl", "cancelUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayPalExpressRequestBody?) {
        // Null input throws; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("returnUrl")
        stringAdapter.toJson(writer, value_.returnUrl)
        writer.name("cancelUrl")
        stringAdapter.toJson(writer, value_.cancelUrl)
        writer.endObject()
    }

    /**
     * 46 is the exact label length: 21 for the prefix, 24 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PayPalExpressRequestBody").append(')')
    }
}
