/*
 * Reads and writes the JSON form of a delivery point with ten optional string keys. Each key goes
 * through the same nullable String adapter. fromJson records in one bit per key which keys were
 * present. After the object closes, the mask decides the path. If all ten keys were seen, the
 * normal constructor is used. Otherwise a reflectively found defaults constructor is used, and it
 * is cached across calls.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InpostDeliveryPointJsonAdapter(moshi: Moshi) : JsonAdapter<InpostDeliveryPoint>() {
    /**
     * The position of each name here is its selectName index, and it matches both the when branch
     * and the bit number in mask0. For example, "lat" is index 7 and bit 128.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "city",
            "province",
            "post_code",
            "street",
            "building_number",
            "flat_number",
            "lat",
            "lng",
            "description",
        )
    /**
     * One nullable String adapter serves all ten keys, so JSON null is accepted for every field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Volatile makes a constructor cached by one thread visible to the others. A race on the first
     * calls only repeats the lookup.
     */
    @Volatile
    private var constructor: Constructor<InpostDeliveryPoint>? = null

    override fun fromJson(reader: JsonReader): InpostDeliveryPoint {
        reader.beginObject()
        // Starts with all bits set. Bits 0 to 9 are cleared as their keys are read, and a
        // still-set bit means "use the default" for that parameter.
        var mask0 = -1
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
            // A -1 from selectName marks an unrecognised key, which is skipped with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // The bit is cleared even if the value was JSON null, so an explicit null and
                    // an absent key are tracked separately.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    province = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    postCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    street = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    buildingNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    flatNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    lat = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    lng = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits (1023) cleared, meaning every key was present.
        // For example, with only name and city present, mask0 is 0xfffffffc, and bits 2 to 9 still
        // select defaults.
        if (mask0 == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InpostDeliveryPoint(
                name = name,
                city = city,
                province = province,
                postCode = postCode,
                street = street,
                buildingNumber = buildingNumber,
                flatNumber = flatNumber,
                lat = lat,
                lng = lng,
                description = description,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily cached)
            val localConstructor = this.constructor ?: InpostDeliveryPoint::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { this.constructor = it }
            // The constructor receives the ten values, then mask0, then null for the marker
            // parameter. Every default is null, so an absent field ends up null either way.
            return localConstructor.newInstance(
                name,
                city,
                province,
                postCode,
                street,
                buildingNumber,
                flatNumber,
                lat,
                lng,
                description,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InpostDeliveryPoint?) {
        // Nulls are rejected; wrap this adapter with nullSafe() to write a null delivery point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("province")
        stringAdapter.toJson(writer, value.province)
        writer.name("post_code")
        stringAdapter.toJson(writer, value.postCode)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("building_number")
        stringAdapter.toJson(writer, value.buildingNumber)
        writer.name("flat_number")
        stringAdapter.toJson(writer, value.flatNumber)
        writer.name("lat")
        stringAdapter.toJson(writer, value.lat)
        writer.name("lng")
        stringAdapter.toJson(writer, value.lng)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InpostDeliveryPoint)"
}
