/*
 * Reads and writes PacketeryDeliveryPoint as a JSON object with Moshi. fromJson matches each key
 * against the fixed options table, decodes values with one shared String adapter and records in a
 * bitmask which of the nine properties appeared; toJson writes all nine keys back in the same
 * order. When any property was absent, the object is built through the reflective
 * default-arguments constructor, which is cached in constructorRef after the first lookup.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PacketeryDeliveryPointJsonAdapter(moshi: Moshi) : JsonAdapter<PacketeryDeliveryPoint>() {
    /**
     * The positions here are the indexes selectName returns in fromJson, so reordering these names
     * would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "branch_id",
        "city",
        "street",
        "country",
        "description",
        "latitude",
        "longitude",
        "name",
        "opening_hours"
    )
    /**
     * One adapter serves all nine properties because each is a String?; the trailing name only
     * labels this adapter in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "branchId")

    /**
     * Volatile so a constructor found by one thread is visible to others; two threads racing on
     * the first lookup may both resolve it, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<PacketeryDeliveryPoint>? = null

    override fun fromJson(reader: JsonReader): PacketeryDeliveryPoint {
        var branchId: String? = null
        var city: String? = null
        var street: String? = null
        var country: String? = null
        var description: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var name: String? = null
        var openingHours: String? = null
        // A bit still set in mask0 marks a property that was absent, so its default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key or -1 for any other; a repeated key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    branchId = stringAdapter.fromJson(reader)
                    // Each case clears its own bit (1 shl index); a JSON null still counts as
                    // present, because the bit is cleared after decoding whatever value came.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    street = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    country = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    latitude = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    longitude = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    openingHours = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                -1 -> {
                    // Unknown keys are dropped: both the name and its whole value, nested or not,
                    // are consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the low nine bits cleared, meaning every key was seen; e.g. a body
        // with only city and name leaves mask0 = 0xffffff7d and takes the other branch.
        return if (mask0 == 0xfffffe00.toInt()) {
            PacketeryDeliveryPoint(
                branchId = branchId,
                city = city,
                street = street,
                country = country,
                description = description,
                latitude = latitude,
                longitude = longitude,
                name = name,
                openingHours = openingHours,
            )
        } else {
            // Some properties were missing: go through the synthetic constructor that fills in defaults.
            val localConstructor = constructorRef ?: PacketeryDeliveryPoint::class.java
                .getDeclaredConstructor(
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { constructorRef = it }
            // Kotlin's default-arguments constructor takes the nine values, then the mask whose
            // set bits pick the defaults (here null) for those slots, then a marker argument
            // passed as null.
            localConstructor.newInstance(
                branchId,
                city,
                street,
                country,
                description,
                latitude,
                longitude,
                name,
                openingHours,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PacketeryDeliveryPoint?) {
        // Null values are refused; callers that want null written must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written every time, in the same order as options, whatever their
        // values.
        writer.beginObject()
        writer.name("branch_id")
        stringAdapter.toJson(writer, value.branchId)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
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
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; 44 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("PacketeryDeliveryPoint")
        append(')')
    }
}
