/*
 * Converts LoyaltyOrder values to and from JSON objects with the keys increment_id, order_type and
 * payment. Strings go through a Moshi string adapter and the nested payment object goes through
 * Moshi's adapter for LoyaltyOrderPayment. fromJson accepts the keys in any order and records in a
 * bit mask which ones appeared. If all three appeared, it calls the primary constructor; otherwise
 * it calls a defaults constructor found by reflection and cached in a volatile field shared by all
 * calls. toJson writes all three keys every time.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import java.lang.reflect.Constructor

class LoyaltyOrderJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyOrder>() {
    /**
     * selectName returns the position of a key in this list (increment_id 0, order_type 1, payment
     * 2), and both the when branches and the mask bits depend on this exact order.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "increment_id",
        "order_type",
        "payment"
    )

    /**
     * One nullable String adapter serves both increment_id and order_type; the third argument only
     * names a property for Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "incrementId"
    )

    private val paymentAdapter: JsonAdapter<LoyaltyOrderPayment?> = moshi.adapter(
        LoyaltyOrderPayment::class.java, emptySet(), "payment"
    )

    @Volatile
    private var constructorRef: Constructor<LoyaltyOrder>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyOrder)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LoyaltyOrder? {
        var incrementId: String? = null
        var orderType: String? = null
        var payment: LoyaltyOrderPayment? = null
        // The mask starts with all bits set, and each key read clears its bit. For example, with
        // only increment_id and payment present, -1 and not 0x1 and not 0x4 gives 0xFFFFFFFA, so
        // bit 1 stays set and marks orderType as missing.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key yields -1 and its name and value are both skipped, so unknown fields
            // are ignored rather than rejected.
            when (reader.selectName(options)) {
                0 -> {
                    incrementId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    orderType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    payment = paymentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff8 means the low three bits are all cleared, that is, every key
        // appeared; a key present with a JSON null still clears its bit.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters of the primary constructor are provided
            return LoyaltyOrder(
                incrementId = incrementId,
                orderType = orderType,
                payment = payment
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<LoyaltyOrder> = this.constructorRef ?:
            LoyaltyOrder::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                LoyaltyOrderPayment::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with the class's
            // own defaults (set bits), and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                incrementId,
                orderType,
                payment,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected here, so callers that may pass null must use nullSafe() on this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: LoyaltyOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("increment_id")
        stringAdapter.toJson(writer, value.incrementId)
        writer.name("order_type")
        stringAdapter.toJson(writer, value.orderType)
        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)
        writer.endObject()
    }
}
