/*
 * Reads and writes MeestDeliveryPoint objects as JSON for Moshi, with one reusable sub-adapter per
 * property type: a shared String adapter for the thirteen text fields, plus adapters for
 * MeestPointType and Boolean. fromJson collects each recognised key into a local and clears one
 * bit of mask0 per key seen. It then picks a constructor: the primary one when all fifteen keys
 * were present, otherwise a reflective defaults constructor that lets Kotlin fill in the absent
 * properties. toJson writes the fifteen keys back in declaration order. The defaults constructor
 * is looked up on first need and kept in constructorRef.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class MeestDeliveryPointJsonAdapter(moshi: Moshi) : JsonAdapter<MeestDeliveryPoint>() {

    /**
     * The index of each name is at once the selectName result handled in fromJson, the bit cleared
     * in mask0 and the parameter position in the MeestDeliveryPoint constructor, so all three must
     * stay aligned.
     */
    private val options: Options = Options.of(
        "sap", "point_type", "country", "street", "description", "city", "house_number", "district",
        "region", "name", "is_cod", "postcode", "open_hours", "latitude", "longitude"
    )

    /**
     * One instance serves all thirteen String properties; the "sap" argument is only the field
     * label passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "sap"
    )

    private val pointTypeAdapter: JsonAdapter<MeestPointType?> = moshi.adapter(
        MeestPointType::class.java, emptySet(), "pointType"
    )

    private val isCodAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isCod"
    )

    /**
     * Volatile so a constructor cached by one thread is visible to others; two threads that both
     * pass the null check each look it up and store an equivalent reference.
     */
    @Volatile
    private var constructorRef: Constructor<MeestDeliveryPoint>? = null

    override fun fromJson(reader: JsonReader): MeestDeliveryPoint? {
        var sap: String? = null
        var pointType: MeestPointType? = null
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
        var latitude: String? = null
        var longitude: String? = null
        // Each cleared bit marks a field present in the JSON; set bits fall back to constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sap = stringAdapter.fromJson(reader)
                    // A key counts as present even when its value is JSON null, so an explicit
                    // null clears the bit and replaces the default with null.
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    pointType = pointTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    country = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    street = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    houseNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    district = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    region = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    isCod = isCodAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    postcode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    openHours = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    latitude = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    longitude = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                -1 -> {
                    // Unknown keys are dropped with their values and leave mask0 unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With bits 0 to 14 all cleared, mask0 is -1 with its low fifteen bits off, i.e.
        // 0xFFFF8000 = -32768, meaning every key appeared. If only latitude was missing, bit 13
        // stays set, mask0 becomes -24576 and the defaults path runs.
        return if (mask0 == -32768) {
            MeestDeliveryPoint(
                sap,
                pointType,
                country,
                street,
                description,
                city,
                houseNumber,
                district,
                region,
                name,
                isCod,
                postcode,
                openHours,
                latitude,
                longitude,
            )
        } else {
            // Synthetic defaults constructor, looked up once and cached
            val localConstructor: Constructor<MeestDeliveryPoint>? = constructorRef
            (if (localConstructor == null) {
                // Kotlin's defaults constructor takes the fifteen property types in order, then an
                // int whose set bits choose default values, then a marker type; the marker
                // argument is passed as null, and this list must track the class's parameters
                // exactly.
                val constructor = MeestDeliveryPoint::class.java.getDeclaredConstructor(
                    String::class.java, MeestPointType::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stored only after a successful lookup, so if getDeclaredConstructor throws, the
                // next call tries again.
                constructorRef = constructor
                constructor
            } else {
                localConstructor
            }).newInstance(
                sap,
                pointType,
                country,
                street,
                description,
                city,
                houseNumber,
                district,
                region,
                name,
                isCod,
                postcode,
                openHours,
                latitude,
                longitude,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MeestDeliveryPoint?) {
        // Null input throws here as well; writing JSON null needs nullSafe() around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is emitted even for null properties; the writer's serializeNulls setting
        // decides whether those null pairs actually appear in the output.
        writer.beginObject()
        writer.name("sap")
        stringAdapter.toJson(writer, value.sap)

        writer.name("point_type")
        pointTypeAdapter.toJson(writer, value.pointType)

        writer.name("country")
        stringAdapter.toJson(writer, value.country)

        writer.name("street")
        stringAdapter.toJson(writer, value.street)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("city")
        stringAdapter.toJson(writer, value.city)

        writer.name("house_number")
        stringAdapter.toJson(writer, value.houseNumber)

        writer.name("district")
        stringAdapter.toJson(writer, value.district)

        writer.name("region")
        stringAdapter.toJson(writer, value.region)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("is_cod")
        isCodAdapter.toJson(writer, value.isCod)

        writer.name("postcode")
        stringAdapter.toJson(writer, value.postcode)

        writer.name("open_hours")
        stringAdapter.toJson(writer, value.openHours)

        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)

        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MeestDeliveryPoint)"
    }
}
