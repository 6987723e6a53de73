/*
 * Reads and writes PayPalConfirmBody as a JSON object with the required string keys token and
 * payerId. fromJson accepts the keys in any order and skips unknown ones. It fails with a
 * JsonDataException on a null value or a missing key. toJson always writes both keys, token first.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayPalConfirmBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PayPalConfirmBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token", "payerId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): PayPalConfirmBody {
        var token: String? = null
        var payerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once here, before the rest of the object is
                    // read.
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                1 -> {
                    payerId = stringAdapter.fromJson(reader)
                    if (payerId == null) {
                        throw Util.unexpectedNull("payerId", "payerId", reader)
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
        // A missing key is only caught here, after endObject; for example, {"token":"a"} fails on
        // payerId. If a key repeats, the last value read wins.
        return PayPalConfirmBody(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            payerId = payerId ?: throw Util.missingProperty("payerId", "payerId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayPalConfirmBody?) {
        // Null input throws; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("payerId")
        stringAdapter.toJson(writer, value_.payerId)
        writer.endObject()
    }

    /**
     * 39 is the exact label length: 21 for the prefix, 17 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PayPalConfirmBody").append(')')
    }
}
