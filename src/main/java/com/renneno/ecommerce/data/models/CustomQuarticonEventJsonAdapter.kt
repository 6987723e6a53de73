/*
 * Reads and writes CustomQuarticonEvent as a JSON object. fromJson matches each key against the
 * options table and decodes its value with a shared string adapter or a list adapter. It records
 * in a bit mask which keys appeared, and that mask picks either the plain constructor or a
 * reflectively found defaults constructor, which is cached in constructorRef. toJson writes the
 * six fields back under the same names.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Auto generated
 */
class CustomQuarticonEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomQuarticonEvent>() {
    /**
     * selectName returns each name's position here (0 to 5), so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of(
            "trackingString",
            "transactionId", "productId", "basket", "deviceId", "eventType"
        )

    /**
     * This one String adapter serves all five string fields, and a JSON null decodes to null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "trackingString"
    )

    /**
     * Parameterized as List<BasketEvent>, so each basket element is decoded by Moshi's adapter for
     * BasketEvent.
     */
    private val nullableListOfBasketEventAdapter =
        moshi.adapter<List<BasketEvent>?>(
            Types.newParameterizedType(List::class.java, BasketEvent::class.java),
            emptySet(),
            "basket"
        )

    @Volatile
    private var constructorRef: Constructor<CustomQuarticonEvent>? =
        null

    override fun fromJson(reader: JsonReader): CustomQuarticonEvent {
        reader.beginObject()
        // All bits start set; each key that is read clears its own bit, and a bit still set asks
        // for that parameter's default.
        var mask0 = -1
        var trackingString: String? = null
        var transactionId: String? = null
        var productId: String? = null
        var basket: List<BasketEvent>? = null
        var deviceId: String? = null
        var eventType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    trackingString = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null is passed on as given.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    basket = nullableListOfBasketEventAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    eventType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // This value is -1 with the six low bits cleared, meaning every key was seen. Example:
        // only trackingString and basket present gives -1 with 0x01 and 0x08 cleared, which is
        // 0xfffffff6, so the reflective branch runs.
        return if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CustomQuarticonEvent(
                trackingString = trackingString,
                transactionId = transactionId,
                productId = productId,
                basket = basket,
                deviceId = deviceId,
                eventType = eventType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CustomQuarticonEvent> =
                this.constructorRef ?: CustomQuarticonEvent::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, List::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Later objects with missing keys reuse this instead of searching again.
                    this.constructorRef = it
                }
            // The set bits in mask0 mark the arguments that take their declared defaults, and the
            // trailing null fills the marker slot. Every default is null, so both branches yield
            // the same values.
            localConstructor.newInstance(
                trackingString,
                transactionId,
                productId,
                basket,
                deviceId,
                eventType,
                mask0, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customQuarticonEvent: CustomQuarticonEvent?
    ) {
        // Null input throws; to write null, wrap the adapter with nullSafe().
        if (customQuarticonEvent == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in a fixed order; whether null fields appear as null or are left
        // out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("trackingString")
        nullableStringAdapter.toJson(writer, customQuarticonEvent.trackingString)
        writer.name("transactionId")
        nullableStringAdapter.toJson(writer, customQuarticonEvent.transactionId)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, customQuarticonEvent.productId)
        writer.name("basket")
        nullableListOfBasketEventAdapter.toJson(writer, customQuarticonEvent.basket)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, customQuarticonEvent.deviceId)
        writer.name("eventType")
        nullableStringAdapter.toJson(writer, customQuarticonEvent.eventType)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is exactly the length of the label.
        return buildString(42) {
            append("GeneratedJsonAdapter(CustomQuarticonEvent)")
        }
    }
}
