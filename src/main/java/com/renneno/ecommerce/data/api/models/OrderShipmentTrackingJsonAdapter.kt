/*
 * Converts OrderShipmentTracking to and from a JSON object with the keys carrier, number, title
 * and tracking_url, all read and written by one String adapter. Every property is required.
 * fromJson throws when a present key holds null, and throws again, after the object closes, when a
 * key never appeared. It then calls the constructor directly, since there are no defaults to fill.
 * toJson writes all four keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import kotlin.collections.emptySet

class OrderShipmentTrackingJsonAdapter(moshi: Moshi) : JsonAdapter<OrderShipmentTracking>() {

    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "carrier", "number", "title", "tracking_url"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "carrier"
    )

    override fun toString(): String = "GeneratedJsonAdapter(OrderShipmentTracking)"

    override fun fromJson(reader: JsonReader): OrderShipmentTracking {
        var carrier: String? = null
        var number: String? = null
        var title: String? = null
        var trackingUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> carrier = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("carrier", "carrier", reader)
                1 -> number = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("number", "number", reader)
                2 -> title = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("title", "title", reader)
                // unexpectedNull reports both the Kotlin property name and the JSON key, here
                // trackingUrl and tracking_url.
                3 -> trackingUrl = stringAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull("trackingUrl",
                                        "tracking_url", reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here can only mean its key was absent, because null values
        // already threw above; missingProperty reports that key.
        return OrderShipmentTracking(
            carrier = carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            title = title ?: throw Util.missingProperty("title", "title",
                reader),
            trackingUrl = trackingUrl ?: throw Util.missingProperty("trackingUrl",
                "tracking_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderShipmentTracking?) {
        // Rejects a null root value; callers that want null output must use the nullSafe wrapper,
        // as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("carrier")
        stringAdapter.toJson(writer, value.carrier)

        writer.name("number")
        stringAdapter.toJson(writer, value.number)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("tracking_url")
        stringAdapter.toJson(writer, value.trackingUrl)

        writer.endObject()
    }
}
