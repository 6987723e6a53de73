/*
 * Converts OrderShippingMethod to and from a JSON object with six optional keys, using one shared
 * String adapter for the five text fields and a list adapter for tracking_numbers. fromJson
 * records in a bit mask which keys were present. When all six appear, it calls the constructor
 * directly; otherwise it calls Kotlin's synthetic default-arguments constructor, found by
 * reflection once and cached in constructorRef. toJson writes every key in a fixed order, passing
 * each value, null or not, to its adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class OrderShippingMethodJsonAdapter(moshi: Moshi) : JsonAdapter<OrderShippingMethod>() {

    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "carrier_code", "method", "title", "destination_code", "destination_label", "tracking_numbers"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "carrierCode"
    )

    /**
     * Built from the parameterized List<TrackingNumber> type so that Moshi resolves the element
     * adapter for TrackingNumber.
     */
    private val trackingNumbersAdapter: JsonAdapter<List<TrackingNumber>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TrackingNumber::class.java), emptySet(),
        "trackingNumbers"
    )

    /**
     * Volatile so that a constructor cached by one thread is visible to others; a race only
     * repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderShippingMethod>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderShippingMethod)"

    override fun fromJson(reader: JsonReader): OrderShippingMethod {
        var carrierCode: String? = null
        var method: String? = null
        var title: String? = null
        var destinationCode: String? = null
        var destinationLabel: String? = null
        var trackingNumbers: List<TrackingNumber>? = null
        // Starts with all bits set, and key i clears bit i, so any of bits 0 to 5 still set
        // afterwards marks a parameter that needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carrierCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    method = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    destinationCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    destinationLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // A JSON null here still clears bit 5, so null is passed explicitly instead of
                    // the default; for this class both are null.
                    trackingNumbers = trackingNumbersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has bits 0 to 5 cleared, meaning every key was seen. For example, only
        // carrier_code and title give 0xfffffffa, so method, destinationCode, destinationLabel and
        // trackingNumbers take their defaults.
        return if (mask0 == 0xffffffc0.toInt()) {
            OrderShippingMethod(
                carrierCode = carrierCode,
                method = method,
                title = title,
                destinationCode = destinationCode,
                destinationLabel = destinationLabel,
                trackingNumbers = trackingNumbers
            )
        } else {
            // The parameter list mirrors the synthetic constructor: the six properties in
            // declaration order, then the int mask, then the marker, which is passed as null
            // below.
            val localConstructor: Constructor<OrderShippingMethod> = this.constructorRef ?:
            OrderShippingMethod::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(carrierCode, method, title, destinationCode,
                destinationLabel,
                trackingNumbers, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderShippingMethod?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carrier_code")
        stringAdapter.toJson(writer, value.carrierCode)

        writer.name("method")
        stringAdapter.toJson(writer, value.method)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("destination_code")
        stringAdapter.toJson(writer, value.destinationCode)

        writer.name("destination_label")
        stringAdapter.toJson(writer, value.destinationLabel)

        writer.name("tracking_numbers")
        trackingNumbersAdapter.toJson(writer, value.trackingNumbers)

        writer.endObject()
    }
}
