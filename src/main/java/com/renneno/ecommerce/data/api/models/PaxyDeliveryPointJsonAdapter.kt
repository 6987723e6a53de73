/*
 * Maps a JSON object with ten optional string keys to PaxyDeliveryPoint and back. fromJson reads
 * keys in any order through the options table and records in a bit mask which keys appeared. It
 * then calls either the plain constructor or a cached reflective one that fills absent keys with
 * the class's defaults. toJson writes the properties in the options table's order. The options,
 * the single string adapter and the cached constructor belong to the adapter instance and are
 * reused across calls.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaxyDeliveryPointJsonAdapter(moshi: Moshi) : JsonAdapter<PaxyDeliveryPoint>() {

    /**
     * selectName returns the index of a name in this list, so the order must match the when
     * branches in fromJson: 0 is address and 9 is longitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "city", "country", "name", "point_type", "postcode",
        "sap", "kind", "latitude", "longitude"
    )
    /**
     * All ten fields are nullable Strings, so one adapter serves them all, and a JSON null becomes
     * null instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    @Volatile
    private var constructorRef: Constructor<PaxyDeliveryPoint>? = null

    override fun fromJson(reader: JsonReader): PaxyDeliveryPoint {
        // All 32 bits start set, and each key read clears its own bit (address is bit 0 through
        // longitude at bit 9), so a low bit still set marks an absent key. An explicit null still
        // clears the bit, giving null rather than the default.
        var mask0 = -1
        var address: String? = null
        var city: String? = null
        var country: String? = null
        var name: String? = null
        var pointType: String? = null
        var postcode: String? = null
        var sap: String? = null
        var kind: String? = null
        var latitude: String? = null
        var longitude: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
                2 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004.inv())
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008.inv())
                }
                4 -> {
                    pointType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000010.inv())
                }
                5 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000020.inv())
                }
                6 -> {
                    sap = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000040.inv())
                }
                7 -> {
                    kind = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000080.inv())
                }
                8 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000100.inv())
                }
                9 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000200.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, so every key was present. For example,
        // if only address and city arrive, the mask is 0xfffffffc and the else branch is taken.
        return if (mask0 == 0xfffffc00.toInt()) {
            PaxyDeliveryPoint(
                address,
                city,
                country,
                name,
                pointType,
                postcode,
                sap,
                kind,
                latitude,
                longitude
            )
        } else {
            // This constructor takes the ten strings, the mask and a marker. It uses the declared
            // default for each parameter whose mask bit is set, which in the example above is
            // country through longitude.
            val localConstructor: Constructor<PaxyDeliveryPoint> = this.constructorRef ?:
            PaxyDeliveryPoint::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                address,
                city,
                country,
                name,
                pointType,
                postcode,
                sap,
                kind,
                latitude,
                longitude,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null input throws instead of being written as JSON null; wrap the adapter with nullSafe() to
     * allow that.
     */
    override fun toJson(writer: JsonWriter, value_: PaxyDeliveryPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("point_type")
        nullableStringAdapter.toJson(writer, value_.pointType)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("sap")
        nullableStringAdapter.toJson(writer, value_.sap)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value_.kind)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    /**
     * 39 is the exact label length: 21 prefix characters, 17 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PaxyDeliveryPoint").append(')')
    }
}
