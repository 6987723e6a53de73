/*
 * Converts RmaCreateShipment to and from a JSON object with the keys method, date, time_from,
 * time_to and address, using delegate adapters fetched from Moshi once at construction. Reading
 * matches each key by its index in a fixed Options table, keeps the last value of a repeated key,
 * skips unknown keys and requires method to be present and non-null. Writing puts out the five
 * keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class RmaCreateShipmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RmaCreateShipment>() {
    /**
     * The indices 0 to 4 follow this order and are what the when in fromJson matches, so
     * reordering these names means reordering those branches.
     */
    private val options: Options =
        Options.of("method", "date", "time_from", "time_to", "address")

    private val methodAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "method")

    /**
     * This one delegate also serves time_from and time_to, since all three are nullable strings.
     */
    private val dateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "date")

    private val addressAdapter: JsonAdapter<RmaCreateShipmentAddress?> =
        moshi.adapter(RmaCreateShipmentAddress::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): RmaCreateShipment {
        var method: String? = null
        var date: String? = null
        var time_from: String? = null
        var time_to: String? = null
        var address: RmaCreateShipmentAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for method fails here at once, while an absent method key is only
                // caught after the object closes.
                0 -> method = methodAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "method", "method", reader
                )
                1 -> date = dateAdapter.fromJson(reader)
                2 -> time_from = dateAdapter.fromJson(reader)
                3 -> time_to = dateAdapter.fromJson(reader)
                4 -> address = addressAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for a key not in options, and both its name and value
                    // must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The optional fields stay null when their keys were absent.
        return RmaCreateShipment(
            method = method ?: throw Util.missingProperty("method", "method", reader),
            date = date,
            timeFrom = time_from,
            timeTo = time_to,
            address = address
        )
    }

    override fun toJson(writer: JsonWriter, value_: RmaCreateShipment?) {
        // Null is rejected outright, and callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("method")
        methodAdapter.toJson(writer, value_.method)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("time_from")
        dateAdapter.toJson(writer, value_.timeFrom)
        writer.name("time_to")
        dateAdapter.toJson(writer, value_.timeTo)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RmaCreateShipment").append(')')
    }
}
