/*
 * Reads and writes PacketeryPoint JSON objects with Moshi and requires all ten fields to be
 * present and non-null. fromJson gathers values into nullable locals as keys arrive, in any order.
 * A JSON null fails at once, while an absent key fails only after the whole object has been
 * consumed. toJson writes every field in a fixed order through a single String adapter, so
 * anything it writes contains all ten keys and can be read back by fromJson.
 */
package com.renneno.ecommerce.data.api.models

import kotlin.collections.emptySet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PacketeryPointJsonAdapter(moshi: Moshi) : JsonAdapter<PacketeryPoint>() {
    /**
     * Each name's index matches its when branch below. For example, "opening_hours" is 7, so the
     * list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "branch_id",
        "city",
        "country",
        "description",
        "latitude",
        "longitude",
        "name",
        "opening_hours",
        "place",
        "postcode"
    )

    /**
     * All ten fields share this adapter because they are all String. A JSON null comes back from
     * it as null, and the elvis checks below turn that null into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "branchId")

    override fun toString(): String = "GeneratedJsonAdapter(PacketeryPoint)"

    /**
     * Here null means the key has not been seen yet, which is why these locals are nullable even
     * though the fields are not.
     */
    override fun fromJson(reader: JsonReader): PacketeryPoint {
        var branchId: String? = null
        var city: String? = null
        var country: String? = null
        var description: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var name: String? = null
        var openingHours: String? = null
        var place: String? = null
        var postcode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Util.unexpectedNull builds a JsonDataException that names the Kotlin
                    // property, the JSON key and the reader path. For example, {"branch_id": null}
                    // fails right here, before any later key is read.
                    branchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("branchId", "branch_id", reader)
                }
                1 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                }
                2 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                4 -> {
                    latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                }
                5 -> {
                    longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                }
                6 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                7 -> {
                    openingHours = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openingHours", "opening_hours", reader)
                }
                8 -> {
                    place = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place", "place", reader)
                }
                9 -> {
                    postcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postcode", "postcode", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys outside the ten listed are tolerated and dropped; only the listed ones
                    // are required.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence checks run in constructor-argument order, so when several keys are absent the
        // error names the first one in this order. For example, if both city and postcode are
        // missing, the error reports city.
        return PacketeryPoint(
            branchId = branchId ?: throw Util.missingProperty("branchId", "branch_id", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            openingHours = openingHours ?: throw Util.missingProperty("openingHours", "opening_hours", reader),
            place = place ?: throw Util.missingProperty("place", "place", reader),
            postcode = postcode ?: throw Util.missingProperty("postcode", "postcode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PacketeryPoint?) {
        // A null point is refused outright; writing a nullable value needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is a non-null String, so each of the ten keys is always written with a
        // string value.
        writer.beginObject()
        writer.name("branch_id")
        stringAdapter.toJson(writer, value.branchId)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("opening_hours")
        stringAdapter.toJson(writer, value.openingHours)
        writer.name("place")
        stringAdapter.toJson(writer, value.place)
        writer.name("postcode")
        stringAdapter.toJson(writer, value.postcode)
        writer.endObject()
    }
}
