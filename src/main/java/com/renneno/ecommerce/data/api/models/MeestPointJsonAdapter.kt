/*
 * Converts MeestPoint to and from JSON objects with Moshi. fromJson reads keys in any order and
 * matches each one against a fixed options table by index. Each value goes to one of two nullable
 * adapters that are obtained from the Moshi instance once, at construction. toJson writes all
 * thirteen keys in one fixed order through the same two adapters. Nothing is validated, so input
 * that parses always yields a point, even if every field is null.
 */
package com.renneno.ecommerce.data.api.models

import kotlin.collections.emptySet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MeestPointJsonAdapter(moshi: Moshi) : JsonAdapter<MeestPoint>() {
    /**
     * Each name's position is the index that selectName returns. For example, "is_cod" is position
     * 10, so reordering this list without also reordering the when branches would put values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sap",
        "point_type",
        "country",
        "street",
        "description",
        "city",
        "house_number",
        "district",
        "region",
        "name",
        "is_cod",
        "postcode",
        "open_hours"
    )

    /**
     * This one adapter serves all twelve String fields. The "sap" argument is only the field name
     * handed to Moshi for the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sap")

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive, so a JSON null can come
     * back as a null isCod.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCod")

    override fun toString(): String = "GeneratedJsonAdapter(MeestPoint)"

    /**
     * Every local starts null, so a key that is absent leaves its field null. If a key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): MeestPoint {
        var sap: String? = null
        var pointType: String? = null
        var country: String? = null
        var street: String? = null
        var description: String? = null
        var city: String? = null
        var houseNumber: String? = null
        var district: String? = null
        var region: String? = null
        var name: String? = null
        var isCod: Boolean? = null
        var postcode: String? = null
        var openHours: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the name is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> sap = nullableStringAdapter.fromJson(reader)
                1 -> pointType = nullableStringAdapter.fromJson(reader)
                2 -> country = nullableStringAdapter.fromJson(reader)
                3 -> street = nullableStringAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> city = nullableStringAdapter.fromJson(reader)
                6 -> houseNumber = nullableStringAdapter.fromJson(reader)
                7 -> district = nullableStringAdapter.fromJson(reader)
                8 -> region = nullableStringAdapter.fromJson(reader)
                9 -> name = nullableStringAdapter.fromJson(reader)
                10 -> isCod = nullableBooleanAdapter.fromJson(reader)
                11 -> postcode = nullableStringAdapter.fromJson(reader)
                12 -> openHours = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value have to be consumed to leave the reader at the
                    // next key. skipValue consumes a nested object or array whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No checks run here. For example, an empty object {} yields a MeestPoint whose thirteen
        // fields are all null.
        return MeestPoint(
            sap = sap,
            pointType = pointType,
            country = country,
            street = street,
            description = description,
            city = city,
            houseNumber = houseNumber,
            district = district,
            region = region,
            name = name,
            isCod = isCod,
            postcode = postcode,
            openHours = openHours
        )
    }

    override fun toJson(writer: JsonWriter, value: MeestPoint?) {
        // This adapter rejects a null point itself; only a wrapper made with nullSafe() can write
        // one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All keys are written, including those whose value is null. Whether a null value appears
        // as JSON null or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("sap")
        nullableStringAdapter.toJson(writer, value.sap)
        writer.name("point_type")
        nullableStringAdapter.toJson(writer, value.pointType)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("house_number")
        nullableStringAdapter.toJson(writer, value.houseNumber)
        writer.name("district")
        nullableStringAdapter.toJson(writer, value.district)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value.region)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("is_cod")
        nullableBooleanAdapter.toJson(writer, value.isCod)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value.postcode)
        writer.name("open_hours")
        nullableStringAdapter.toJson(writer, value.openHours)
        writer.endObject()
    }
}
