/*
 * Converts PayPalExpressToken to and from a JSON object with the keys token and paypal_urls,
 * handing each value to an adapter taken from the Moshi instance passed in. Reading accepts the
 * keys in any order and skips unknown ones. It fails when token is null or absent, while
 * paypal_urls may be missing or null. Writing emits both keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayPalExpressTokenJsonAdapter(moshi: Moshi) : JsonAdapter<PayPalExpressToken>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token", "paypal_urls")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "token"
    )

    private val urlsAdapter: JsonAdapter<PayPalExpressResponseUrls> =
        moshi.adapter(
            PayPalExpressResponseUrls::class.java,
            emptySet(), "paypalUrls"
        )

    /**
     * Returns GeneratedJsonAdapter(PayPalExpressToken), exactly 40 characters, which matches the
     * builder's initial capacity.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("PayPalExpressToken").append(')')
        }

    override fun fromJson(reader: JsonReader): PayPalExpressToken {
        var token: String? = null
        var paypalUrls: PayPalExpressResponseUrls? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a key not listed there.
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token", "token", reader
                )
                1 -> paypalUrls = urlsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null token was already rejected inside the loop, so this check fires only when
        // the key never appeared, as in {"paypal_urls":null}.
        return PayPalExpressToken(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            paypalUrls = paypalUrls
        )
    }

    override fun toJson(writer: JsonWriter, value: PayPalExpressToken?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("paypal_urls")
        urlsAdapter.toJson(writer, value.paypalUrls)
        writer.endObject()
    }
}
