/*
 * Converts between JSON objects and DpdPickupPointLocation with Moshi. It reads lat and lng as
 * doubles and zoom as an int into nullable locals, then builds the value after the object closes.
 * All three keys are required: a null value fails at its key, and an absent one fails at
 * construction. Unknown keys are skipped. Writing emits lat, lng and zoom in that order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DpdPickupPointLocationJsonAdapter(moshi: Moshi) : JsonAdapter<DpdPickupPointLocation>() {

    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "zoom")
    /**
     * Shared by lat and lng. Moshi's double reader also accepts a quoted numeric string such as
     * "52.1".
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "lat")
    /**
     * zoom must be a whole number within Int range, so a value such as 12.5 makes the read throw.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "zoom")

    override fun fromJson(reader: JsonReader): DpdPickupPointLocation {
        var lat: Double? = null
        var lng: Double? = null
        var zoom: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lat = doubleAdapter.fromJson(reader)
                    if (lat == null) {
                        throw Util.unexpectedNull("lat", "lat", reader)
                    }
                }
                1 -> {
                    lng = doubleAdapter.fromJson(reader)
                    if (lng == null) {
                        throw Util.unexpectedNull("lng", "lng", reader)
                    }
                }
                2 -> {
                    zoom = intAdapter.fromJson(reader)
                    if (zoom == null) {
                        throw Util.unexpectedNull("zoom", "zoom", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"lat":52.1,"lng":21.0} has no zoom key, so zoom is still null here and
        // missingProperty throws for zoom.
        return DpdPickupPointLocation(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
            zoom = zoom ?: throw Util.missingProperty("zoom", "zoom", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DpdPickupPointLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.name("zoom")
        intAdapter.toJson(writer, value.zoom)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DpdPickupPointLocation").append(')')
    }
}
