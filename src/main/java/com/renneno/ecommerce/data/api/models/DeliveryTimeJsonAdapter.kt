/*
 * Converts DeliveryTime to and from a JSON object with the keys shipping_time and delivery_time.
 * Both fields are strings, so one String adapter from Moshi serves both. fromJson walks the keys,
 * fills whichever field matches, and skips unknown keys with their values. Neither field is
 * required, so missing keys and nulls simply leave nulls. toJson always writes both names, even
 * when the values are null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

@Suppress("DEPRECATION")
class DeliveryTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryTime>() {

    /**
     * Index 0 is shipping_time and index 1 is delivery_time. These indices must stay in step with
     * the when branches in fromJson.
     */
    private val options: Options = Options.of("shipping_time", "delivery_time")

    /**
     * One adapter is shared by both fields because they have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "shippingTime")

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryTime)"

    override fun fromJson(reader: JsonReader): DeliveryTime {
        reader.beginObject()

        var shippingTime: String? = null
        var deliveryTime: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the list adapters, there is no null check: a JSON null, like a missing
                // key, leaves the field null.
                0 -> shippingTime = stringAdapter.fromJson(reader)
                1 -> deliveryTime = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"delivery_time":"2-3"} yields shippingTime = null and deliveryTime = "2-3". No
        // key is required.
        return DeliveryTime(
            shippingTime = shippingTime,
            deliveryTime = deliveryTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shipping_time")
        // Both names are written every time, so a null field still appears as a key in the output.
        stringAdapter.toJson(writer, value_.shippingTime)
        writer.name("delivery_time")
        stringAdapter.toJson(writer, value_.deliveryTime)
        writer.endObject()
    }
}
