/*
 * Reads and writes PaymentRequest as a JSON object with order_id, delivery_delay and payment keys,
 * building each value with an adapter from the given Moshi. The data class declares no defaults,
 * so fromJson calls the constructor directly after checking that both non-null properties were
 * supplied.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentRequest>() {

    private val options =
        Options.of("order_id", "delivery_delay", "payment")

    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "orderId")

    private val nullableDeliveryDelayAdapter: JsonAdapter<DeliveryDelay?> =
        moshi.adapter(DeliveryDelay::class.java, emptySet(), "deliveryDelay")

    private val paymentMethodAdapter =
        moshi.adapter<PaymentMethod>(PaymentMethod::class.java, emptySet(), "paymentMethod")

    override fun fromJson(reader: JsonReader): PaymentRequest {
        var orderId: String? = null
        var deliveryDelay: DeliveryDelay? = null
        var paymentMethod: PaymentMethod? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once with unexpectedNull,
                // naming both the Kotlin property and the JSON key.
                0 -> orderId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderId", "order_id", reader)
                // delivery_delay may be null or absent; either way the property ends up null.
                1 -> deliveryDelay = nullableDeliveryDelayAdapter.fromJson(reader)
                2 -> paymentMethod =
                    paymentMethodAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentMethod", "payment", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values. A repeated known key
                    // simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and that is reported as missingProperty
        // rather than unexpectedNull.
        return PaymentRequest(
            orderId
                ?: throw Util.missingProperty("orderId", "order_id", reader),
            deliveryDelay,
            paymentMethod
                ?: throw Util.missingProperty("paymentMethod", "payment", reader)
        )
    }

    /**
     * Writes the three keys in constructor order. A null request is rejected instead of being
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, paymentRequest: PaymentRequest?) {
        if (paymentRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, paymentRequest.orderId)
        writer.name("delivery_delay")
        nullableDeliveryDelayAdapter.toJson(writer, paymentRequest.deliveryDelay)
        writer.name("payment")
        paymentMethodAdapter.toJson(writer, paymentRequest.paymentMethod)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PaymentRequest").append(')')
    }
}
