/*
 * Reads and writes LoyaltyOrderPayment as a JSON object with five snake_case keys, all handled by
 * a single nullable String adapter. fromJson collects the values in any order, tracks which keys
 * appeared in a bit mask and then builds the object. It uses the primary constructor when every
 * key was seen and otherwise uses a defaults constructor found by reflection, cached across calls.
 * toJson always emits all five keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import java.lang.reflect.Constructor

class LoyaltyOrderPaymentJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoyaltyOrderPayment>() {
    /**
     * The position of each key here is the selectName index used by the when branches and by the
     * mask bits 0x1 through 0x10.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "result_code",
        "card_response_code",
        "card_3ds_status",
        "card_response_info",
        "card_3ds_info"
    )

    /**
     * All five properties are strings, so this one adapter is reused for every field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "resultCode"
    )

    /**
     * This holds the defaults constructor once it has been found; it is volatile so the cached
     * value is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<LoyaltyOrderPayment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyOrderPayment)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LoyaltyOrderPayment? {
        var resultCode: String? = null
        var cardResponseCode: String? = null
        var card3dsStatus: String? = null
        var cardResponseInfo: String? = null
        var card3dsInfo: String? = null
        // Each of the five keys clears one low bit. For example, with only result_code and
        // card_3ds_info present, -1 and not 0x1 and not 0x10 gives 0xFFFFFFEE, leaving bits 0x2,
        // 0x4 and 0x8 set for the missing fields.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    resultCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    cardResponseCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    card3dsStatus = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    cardResponseInfo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    card3dsInfo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xffffffe0 has the low five bits cleared, meaning all keys appeared. Because
        // every default in LoyaltyOrderPayment is null, both branches produce the same field
        // values.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters of the primary constructor are provided
            return LoyaltyOrderPayment(
                resultCode = resultCode,
                cardResponseCode = cardResponseCode,
                card3dsStatus = card3dsStatus,
                cardResponseInfo = cardResponseInfo,
                card3dsInfo = card3dsInfo
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<LoyaltyOrderPayment> = this.constructorRef ?:
            LoyaltyOrderPayment::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Set bits in mask0 make the constructor use the declared null defaults for those
            // positions; the final null stands in the marker parameter slot.
            return localConstructor.newInstance(
                resultCode,
                cardResponseCode,
                card3dsStatus,
                cardResponseInfo,
                card3dsInfo,
                mask0,
                null
            )
        }
    }

    /**
     * Passing null throws immediately; wrapping the adapter with nullSafe() is required to write
     * null.
     */
    override fun toJson(writer: JsonWriter, value: LoyaltyOrderPayment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_code")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("card_response_code")
        stringAdapter.toJson(writer, value.cardResponseCode)
        writer.name("card_3ds_status")
        stringAdapter.toJson(writer, value.card3dsStatus)
        writer.name("card_response_info")
        stringAdapter.toJson(writer, value.cardResponseInfo)
        writer.name("card_3ds_info")
        stringAdapter.toJson(writer, value.card3dsInfo)
        writer.endObject()
    }
}
