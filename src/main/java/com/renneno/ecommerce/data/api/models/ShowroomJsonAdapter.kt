/*
 * Reads and writes Showroom values as JSON objects through Moshi, requiring every property except
 * telephone to be present and non-null. fromJson matches each key against the options table by
 * index and decodes it with one of three member adapters. It fails at once on an explicit null for
 * a required key. After the object closes, it fails again for any required key that never
 * appeared. toJson writes all seven keys back in table order, with id under "wms_id".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShowroomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Showroom>() {

    /**
     * Positions must match the when branches in fromJson; "wms_id" is index 6 and fills id.
     */
    private val options: Options =
        Options.of("availability", "telephone", "city", "name", "address", "stock",
        "wms_id")

    /**
     * Shared by the five required strings; each read is followed by a null check so that a JSON
     * null becomes an error naming that property.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, setOf(), "availability")

    /**
     * A separate adapter for the same String type, declared nullable so telephone may hold null.
     */
    private val telephoneAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf(), "telephone")

    /**
     * Reads stock as a primitive int, so a fractional or non-numeric value makes the reader throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
        "stock")

    /**
     * Two checks guard each required field: unexpectedNull inside the loop for a key present with
     * null, and missingProperty after endObject for a key never seen. For {"city":null} the first
     * fires at index 2; for {} the constructor call fails on availability.
     */
    override fun fromJson(reader: JsonReader): Showroom {
        var availability: String? = null
        var telephone: String? = null
        var city: String? = null
        var name: String? = null
        var address: String? = null
        var stock: Int? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are skipped to stay on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    availability = stringAdapter.fromJson(reader)
                    if (availability == null) {
                        throw Util.unexpectedNull("availability", "availability", reader)
                    }
                }
                1 -> telephone = telephoneAdapter.fromJson(reader)
                2 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                4 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                5 -> {
                    stock = intAdapter.fromJson(reader)
                    if (stock == null) {
                        throw Util.unexpectedNull("stock", "stock", reader)
                    }

                }
                6 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // The error names both the Kotlin property and its JSON key, which differ
                        // only for this field.
                        throw Util.unexpectedNull("id", "wms_id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The Elvis throws run in argument order, so when several keys are missing the error
        // reports availability first.
        return Showroom(
            availability = availability
                    ?: throw Util.missingProperty("availability", "availability", reader),
            telephone = telephone,
            city = city ?: throw Util.missingProperty("city", "city", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            stock = stock ?: throw Util.missingProperty("stock", "stock", reader),
            id = id ?: throw Util.missingProperty("id", "wms_id", reader)
        )
    }

    /**
     * A null Showroom must be handled by a nullSafe() wrapper, as the message says; otherwise all
     * seven keys are written in table order.
     */
    override fun toJson(writer: JsonWriter, value: Showroom?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("availability")
        stringAdapter.toJson(writer, value.availability)
        writer.name("telephone")
        telephoneAdapter.toJson(writer, value.telephone)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("stock")
        intAdapter.toJson(writer, value.stock)
        writer.name("wms_id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * "GeneratedJsonAdapter(Showroom)" is 30 characters, exactly the builder's initial capacity.
     */
    override fun toString(): String {
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("Showroom").append(')')
        return sb.toString()
    }
}
