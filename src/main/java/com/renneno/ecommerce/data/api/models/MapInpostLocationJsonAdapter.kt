/*
 * Converts a JSON object with "latitude" and "longitude" numbers into a MapInpostLocation and
 * back. Both values go through one Float adapter taken from the given Moshi. fromJson keeps each
 * field in a local as it arrives, in any key order, and builds the object only after the closing
 * brace. toJson writes latitude first, then longitude.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class MapInpostLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapInpostLocation>() {

    /**
     * Index 0 is latitude and index 1 is longitude; the cases in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "latitude")

    public override fun toString(): String = "GeneratedJsonAdapter(MapInpostLocation)"

    public override fun fromJson(reader: JsonReader): MapInpostLocation {
        var latitude: Float? = null
        var longitude: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key, whose
            // value is skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, which is a separate
                    // error from an absent key.
                    latitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                        "latitude", reader)
                }
                1 -> {
                    longitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                        "longitude", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty; {"latitude":
        // 52.2} fails on longitude.
        return MapInpostLocation(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MapInpostLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        floatAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        floatAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
