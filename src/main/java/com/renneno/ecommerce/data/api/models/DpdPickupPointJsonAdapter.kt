/*
 * Converts between JSON objects and DpdPickupPoint with Moshi. It reads each key by its index in a
 * five-name table into nullable locals and builds the point once the object closes. city, street,
 * name and sap are required: an explicit null fails at that key, and a key never seen fails after
 * the closing brace. Only description may be null or absent. Writing emits the five keys in table
 * order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DpdPickupPointJsonAdapter(moshi: Moshi) : JsonAdapter<DpdPickupPoint>() {

    private val options: JsonReader.Options = JsonReader.Options.of("city", "description", "street", "name", "sap")
    /**
     * Shared by the four required keys. A null result from it is turned into an exception naming
     * the property and the reader's path.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "city")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): DpdPickupPoint {
        // The locals are nullable so that a key not yet seen can be detected at the end. Unknown
        // keys are skipped, and a repeated key keeps its last value.
        var city: String? = null
        var description: String? = null
        var street: String? = null
        var name: String? = null
        var sap: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    street = stringAdapter.fromJson(reader)
                    if (street == null) {
                        throw Util.unexpectedNull("street", "street", reader)
                    }
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                4 -> {
                    sap = stringAdapter.fromJson(reader)
                    if (sap == null) {
                        throw Util.unexpectedNull("sap", "sap", reader)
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
        // Example: {"city":"A","street":"B","name":"C"} reads without error up to here, but sap is
        // still null, so missingProperty throws and no partial point is returned.
        return DpdPickupPoint(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            description = description,
            street = street ?: throw Util.missingProperty("street", "street", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            sap = sap ?: throw Util.missingProperty("sap", "sap", reader)
        )
    }

    /**
     * Every non-null property goes through stringAdapter, so only a null description can produce a
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: DpdPickupPoint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("sap")
        stringAdapter.toJson(writer, value.sap)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DpdPickupPoint").append(')')
    }
}
