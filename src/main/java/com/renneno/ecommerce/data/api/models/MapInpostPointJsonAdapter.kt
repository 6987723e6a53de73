/*
 * Converts a JSON map point object into a MapInpostPoint and back. It reuses one adapter per value
 * type: the location adapter from the given Moshi, one nullable String adapter for the three text
 * fields, and one Any adapter for both untyped fields. fromJson reads keys in any order into
 * locals and then builds the object. Only name and location must be present and non-null. toJson
 * writes all eight keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class MapInpostPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapInpostPoint>() {

    /**
     * The position of each key here is the case number in fromJson, from name at 0 to functions at
     * 7; reordering this list means renumbering those cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "location", "location_date", "location_description", "opening_hours",
            "address", "address_details", "functions")

    /**
     * This String adapter is used only for name, and a null result from it is rejected in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val mapInpostLocationAdapter: JsonAdapter<MapInpostLocation> =
        moshi.adapter(MapInpostLocation::class.java, emptySet(), "location")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "locationDate")

    /**
     * Reading through Any keeps whatever JSON shape arrives, as Moshi's maps, lists, strings,
     * numbers or booleans; on writing, it chooses an adapter from the value's runtime class.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "address")

    private val nullableMapInpostAddressAdapter: JsonAdapter<MapInpostAddress?> =
        moshi.adapter(MapInpostAddress::class.java, emptySet(), "addressDetails")

    public override fun toString(): String = "GeneratedJsonAdapter(MapInpostPoint)"

    public override fun fromJson(reader: JsonReader): MapInpostPoint {
        var name: String? = null
        var location: MapInpostLocation? = null
        var locationDate: String? = null
        var locationDescription: String? = null
        var openingHours: String? = null
        var address: Any? = null
        var addressDetails: MapInpostAddress? = null
        var functions: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1 and is skipped together with its value; a key that
            // appears twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit "name": null throws here, while an absent name throws
                    // missingProperty after the object ends.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    // Location is read as a nested object by its own adapter, so its latitude and
                    // longitude rules apply inside this read.
                    location = mapInpostLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
                        "location", reader)
                }
                2 -> {
                    // Here an explicit JSON null is accepted and simply stored, and a missing key
                    // also leaves the value null.
                    locationDate = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    locationDescription = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    openingHours = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    address = nullableAnyAdapter.fromJson(reader)
                }
                6 -> {
                    addressDetails = nullableMapInpostAddressAdapter.fromJson(reader)
                }
                7 -> {
                    functions = nullableAnyAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Only name and location are checked; the six nullable fields keep null when their keys
        // were missing, so {"name":"A","location":{"latitude":1,"longitude":2}} is enough.
        return MapInpostPoint(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            locationDate = locationDate,
            locationDescription = locationDescription,
            openingHours = openingHours,
            address = address,
            addressDetails = addressDetails,
            functions = functions
        )
    }

    /**
     * A null point throws rather than writing JSON null; nullSafe() is needed for nullable writes.
     */
    public override fun toJson(writer: JsonWriter, value_: MapInpostPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("location")
        mapInpostLocationAdapter.toJson(writer, value_.location)
        writer.name("location_date")
        // When a nullable field is null, whether its key is written as null or dropped depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.locationDate)
        writer.name("location_description")
        nullableStringAdapter.toJson(writer, value_.locationDescription)
        writer.name("opening_hours")
        nullableStringAdapter.toJson(writer, value_.openingHours)
        writer.name("address")
        nullableAnyAdapter.toJson(writer, value_.address)
        writer.name("address_details")
        nullableMapInpostAddressAdapter.toJson(writer, value_.addressDetails)
        writer.name("functions")
        nullableAnyAdapter.toJson(writer, value_.functions)
        writer.endObject()
    }
}
