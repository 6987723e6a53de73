/*
 * Converts SubscriptionOrder to and from a JSON object whose single key, payment, is required. The
 * nested value goes to the SubscriptionPayment adapter from Moshi, so that adapter's rules apply
 * inside it. Any other keys are read past and dropped.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionOrder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment")

    private val subscriptionPaymentAdapter: JsonAdapter<SubscriptionPayment> =
        moshi.adapter(SubscriptionPayment::class.java, emptySet(), "payment")

    override fun fromJson(reader: JsonReader): SubscriptionOrder {
        var payment: SubscriptionPayment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for payment stops parsing with an exception built from
                    // the property name, the JSON name and the reader.
                    payment = subscriptionPaymentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("payment", "payment", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // payment can still be null here only if the key never appeared, and that case is reported
        // as a missing property.
        return SubscriptionOrder(
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionOrder?) {
        // A null order is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment")
        subscriptionPaymentAdapter.toJson(writer, value_.payment)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SubscriptionOrder").append(')')
    }
}
