/*
 * Reads and writes WelbeNixAddress JSON with Moshi, mapping the six keys in options to constructor
 * properties by index. fromJson gathers values into local nullables and rejects both null values
 * and absent keys for every field, since all six are required. toJson writes all six keys back in
 * the same order. One String delegate is reused for the five text fields.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WelbeNixAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<WelbeNixAddress>() {

    /**
     * Positions here are the branch numbers in fromJson: idLokalu is 0 and opening_times is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idLokalu", "nazwaLokalu", "location", "street", "city",
        "opening_times")

    /**
     * Resolved for the primitive int type, matching the non-null Int id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): WelbeNixAddress {
        var id: Int? = null
        var name: String? = null
        var location: String? = null
        var street: String? = null
        var city: String? = null
        var openingTimes: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch throws unexpectedNull on a null result, reporting the Kotlin name
                // and the JSON key, for example id and idLokalu.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "idLokalu", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "nazwaLokalu", reader)
                2 -> location = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("location", "location", reader)
                3 -> street = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("street", "street", reader)
                4 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)
                5 -> openingTimes = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("openingTimes", "opening_times", reader)
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Arguments are positional, so their order must follow the WelbeNixAddress constructor.
        // Any field still null means its key never appeared, and missingProperty is thrown.
        return WelbeNixAddress(
            id ?: throw Util.missingProperty("id", "idLokalu", reader),
            name ?: throw Util.missingProperty("name", "nazwaLokalu", reader),
            location ?: throw Util.missingProperty("location", "location", reader),
            street ?: throw Util.missingProperty("street", "street", reader),
            city ?: throw Util.missingProperty("city", "city", reader),
            openingTimes ?: throw Util.missingProperty("openingTimes", "opening_times", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WelbeNixAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        // Inside with, name and endObject resolve to writer, so endObject closes the object opened
        // just above.
        with(writer) {
            name("idLokalu")
            intAdapter.toJson(writer, value_.id)
            name("nazwaLokalu")
            stringAdapter.toJson(writer, value_.name)
            name("location")
            stringAdapter.toJson(writer, value_.location)
            name("street")
            stringAdapter.toJson(writer, value_.street)
            name("city")
            stringAdapter.toJson(writer, value_.city)
            name("opening_times")
            stringAdapter.toJson(writer, value_.openingTimes)
            endObject()
        }
    }

    /**
     * 43 is only an initial capacity; the appended text is 37 characters (21 + 15 + 1).
     */
    override fun toString(): String = StringBuilder(43)
        .append("GeneratedJsonAdapter(")
        .append("WelbeNixAddress")
        .append(')')
        .toString()
}
