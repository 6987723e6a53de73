/*
 * Converts between a JSON object with lat and lng numbers and PaxyPointMapCoordinates. fromJson
 * accepts the two keys in any order, skips unknown keys, and needs both to be present and
 * non-null; toJson writes lat and then lng and rejects a null value.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaxyPointMapCoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<PaxyPointMapCoordinates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    /**
     * This one adapter reads and writes both coordinates.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "lat")

    override fun fromJson(reader: JsonReader): PaxyPointMapCoordinates {
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is lat and 1 is lng, following the order given to Options.of.
            when (reader.selectName(options)) {
                0 -> {
                    lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
                        reader)
                }
                1 -> {
                    lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither coordinate has a default, so the constructor is called directly; a missing key
        // throws here, while an explicit null already threw in the loop.
        return PaxyPointMapCoordinates(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaxyPointMapCoordinates?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PaxyPointMapCoordinates").append(')')
    }
}
