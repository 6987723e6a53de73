/*
 * Reads and writes MapInpostAddress as a JSON object of six optional string keys through one
 * shared Moshi String adapter. fromJson matches keys by their index in options and skips unknown
 * ones. It never fails for a missing or null value, so an empty object gives an address with six
 * null fields. toJson writes every key in options order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MapInpostAddressJsonAdapter(moshi: Moshi) : JsonAdapter<MapInpostAddress>() {

    /**
     * A name's position here is the index that the when branches in fromJson switch on, so both
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "city",
        "province",
        "post_code",
        "street",
        "building_number",
        "flat_number"
    )

    /**
     * One nullable adapter serves all six fields, and its results are stored unchecked, so a JSON
     * null becomes a null property.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "city"
    )

    override fun fromJson(reader: JsonReader): MapInpostAddress {
        reader.beginObject()

        // Absent keys leave these null, and when a key repeats, the last value read wins.
        var city: String? = null
        var province: String? = null
        var postCode: String? = null
        var street: String? = null
        var buildingNumber: String? = null
        var flatNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are not consumed by selectName, so the name and then its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> city = stringAdapter.fromJson(reader)
                1 -> province = stringAdapter.fromJson(reader)
                2 -> postCode = stringAdapter.fromJson(reader)
                3 -> street = stringAdapter.fromJson(reader)
                4 -> buildingNumber = stringAdapter.fromJson(reader)
                5 -> flatNumber = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MapInpostAddress(
            city = city,
            province = province,
            postCode = postCode,
            street = street,
            buildingNumber = buildingNumber,
            flatNumber = flatNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapInpostAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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

        writer.endObject()
    }

    /**
     * Capacity 38 is the length of the result: 21 for the prefix, 16 for MapInpostAddress and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MapInpostAddress").append(')')
    }
}
