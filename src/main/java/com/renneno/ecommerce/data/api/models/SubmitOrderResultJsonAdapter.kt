/*
 * Converts a SubmitOrderResult to and from JSON with the keys new_cart_id and order. While
 * reading, fromJson records in a bit mask whether new_cart_id appeared. If it did, the constructor
 * is called directly; if not, a reflective constructor that applies the Kotlin default is looked
 * up once and cached in constructorRef. toJson writes the new_cart_id name and then the order
 * object.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubmitOrderResultJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitOrderResult>() {
    /**
     * Index 0 is new_cart_id and index 1 is order, matching the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("new_cart_id", "order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "newCartId"
    )
    private val paymentRequestAdapter: JsonAdapter<PaymentRequest> = moshi.adapter(
        PaymentRequest::class.java,
        emptySet(), "order"
    )

    /**
     * Volatile makes a constructor cached by one thread visible to other threads; two threads
     * racing may each do the lookup, and both get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SubmitOrderResult>? = null

    override fun fromJson(reader: JsonReader): SubmitOrderResult {
        var newCartId: String? = null
        var order: PaymentRequest? = null
        // Bit 0 stands for newCartId. Every bit starts set, meaning "use the default". Clearing
        // bit 0 records that the key was present, turning -1 into 0xfffffffe (-2).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null is accepted because newCartId is nullable, and it still counts as
                    // present, so an explicit null bypasses the default.
                    newCartId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // order has no default, so a JSON null for it throws immediately, and its
                    // absence is checked when the model is built.
                    order = paymentRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "order", "order", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"new_cart_id":"c1","order":{...}} leaves mask0 at -2, which takes the
        // direct path; omitting new_cart_id keeps -1, which takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SubmitOrderResult(
                newCartId,
                order ?: throw Util.missingProperty("order", "order", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily looked up)
            val localConstructor = this.constructorRef
                ?: SubmitOrderResult::class.java.getDeclaredConstructor(
                    String::class.java, PaymentRequest::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters to fill in (bit 0 set gives
            // newCartId its default), and the trailing null fills the marker parameter. The
            // missing-order check is evaluated before the call is made.
            return localConstructor.newInstance(
                newCartId,
                order ?: throw Util.missingProperty("order", "order", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SubmitOrderResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("new_cart_id")
        stringAdapter.toJson(writer, value.newCartId)
        writer.name("order")
        paymentRequestAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    /**
     * 39 equals the output length: 21 + 17 for the type name + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SubmitOrderResult").append(')')
    }
}
