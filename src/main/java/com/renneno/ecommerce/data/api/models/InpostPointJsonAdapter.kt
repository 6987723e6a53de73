/*
 * Reads and writes InpostPoint as a flat JSON object of ten keys. fromJson walks the keys in any
 * order and sends each matched key, by its index in options, to one of two Moshi String adapters.
 * It then requires name to be present and non-null, and lets every other field stay null. toJson
 * writes all ten keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InpostPointJsonAdapter(moshi: Moshi) : JsonAdapter<InpostPoint>() {

    /**
     * The index in this list is what selectName returns and what the when branches in fromJson
     * switch on, so reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "city",
        "province",
        "post_code",
        "street",
        "building_number",
        "flat_number",
        "lat",
        "lng",
        "description"
    )

    /**
     * Used only for name, whose result fromJson checks for null.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * The same instance serves all nine nullable fields, city through description, and their
     * results are stored without any check.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "city"
    )

    override fun fromJson(reader: JsonReader): InpostPoint {
        reader.beginObject()

        // Everything starts null, so an absent key leaves its field null, and a repeated key
        // overwrites the value read earlier.
        var name: String? = null
        var city: String? = null
        var province: String? = null
        var postCode: String? = null
        var street: String? = null
        var buildingNumber: String? = null
        var flatNumber: String? = null
        var lat: String? = null
        var lng: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for name fails here with an unexpected-null error, before
                // the object is built.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                1 -> city = stringAdapter.fromJson(reader)
                2 -> province = stringAdapter.fromJson(reader)
                3 -> postCode = stringAdapter.fromJson(reader)
                4 -> street = stringAdapter.fromJson(reader)
                5 -> buildingNumber = stringAdapter.fromJson(reader)
                6 -> flatNumber = stringAdapter.fromJson(reader)
                7 -> lat = stringAdapter.fromJson(reader)
                8 -> lng = stringAdapter.fromJson(reader)
                9 -> description = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A name that was never seen is still null and throws a missing-property error. For
        // example, {"city":"X"} fails, while {"name":"A"} gives a point with nine null fields.
        return InpostPoint(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            city = city,
            province = province,
            postCode = postCode,
            street = street,
            buildingNumber = buildingNumber,
            flatNumber = flatNumber,
            lat = lat,
            lng = lng,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: InpostPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as options, whatever its value.
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)

        writer.name("city")
        stringAdapter.toJson(writer, value_.city)

        writer.name("province")
        stringAdapter.toJson(writer, value_.province)

        writer.name("post_code")
        stringAdapter.toJson(writer, value_.postCode)

        writer.name("street")
        stringAdapter.toJson(writer, value_.street)

        writer.name("building_number")
        stringAdapter.toJson(writer, value_.buildingNumber)

        writer.name("flat_number")
        stringAdapter.toJson(writer, value_.flatNumber)

        writer.name("lat")
        stringAdapter.toJson(writer, value_.lat)

        writer.name("lng")
        stringAdapter.toJson(writer, value_.lng)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.endObject()
    }

    /**
     * Capacity 33 equals the length of the result: 21 characters of prefix, 11 for InpostPoint and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("InpostPoint").append(')')
    }
}
