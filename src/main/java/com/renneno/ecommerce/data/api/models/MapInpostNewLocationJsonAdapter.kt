/*
 * Converts a JSON object with a "map_new_location" number array and a "zoom" number into a
 * MapInpostNewLocation and back. The Kotlin property mapNewLocation is matched to the JSON key
 * map_new_location, so error messages name both. fromJson accepts the two keys in any order and
 * ignores all others, then checks that both were seen. toJson writes the array first and zoom
 * second.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class MapInpostNewLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapInpostNewLocation>() {

    private val options: JsonReader.Options = JsonReader.Options.of("map_new_location", "zoom")

    /**
     * The element type uses javaObjectType, the boxed Double, because a List's type argument must
     * be a reference type.
     */
    private val listOfDoubleAdapter: JsonAdapter<List<Double>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Double::class.javaObjectType), emptySet(), "mapNewLocation")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "zoom")

    public override fun toString(): String = "GeneratedJsonAdapter(MapInpostNewLocation)"

    public override fun fromJson(reader: JsonReader): MapInpostNewLocation {
        var mapNewLocation: List<Double>? = null
        var zoom: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their value, so extra fields from the
            // server do not cause a failure.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null array is rejected; an empty array [] is accepted and gives an
                    // empty list.
                    mapNewLocation = listOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mapNewLocation", "map_new_location", reader)
                }
                1 -> {
                    zoom = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoom", "zoom", reader)
                }
            }
        }
        reader.endObject()
        // The check runs after endObject, so the whole object is consumed before a missing key is
        // reported; {"zoom": 12} throws for mapNewLocation.
        return MapInpostNewLocation(
            mapNewLocation = mapNewLocation ?: throw Util.missingProperty("mapNewLocation", "map_new_location",
                reader),
            zoom = zoom ?: throw Util.missingProperty("zoom", "zoom", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe() is
     * needed to allow it.
     */
    public override fun toJson(writer: JsonWriter, value_: MapInpostNewLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("map_new_location")
        listOfDoubleAdapter.toJson(writer, value_.mapNewLocation)
        writer.name("zoom")
        doubleAdapter.toJson(writer, value_.zoom)
        writer.endObject()
    }
}
