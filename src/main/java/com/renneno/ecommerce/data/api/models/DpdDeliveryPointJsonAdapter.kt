/*
 * Converts between DpdDeliveryPoint and a JSON object with eleven snake_case keys. fromJson reads
 * the keys in any order into locals and records in a bit mask which ones appeared. If all eleven
 * appeared, it calls the primary constructor. Otherwise it calls Kotlin's default-argument
 * constructor through reflection, so that absent keys get their declared defaults. That
 * constructor is looked up when first needed and cached in constructorRef. toJson writes the
 * eleven keys in the order of options.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DpdDeliveryPointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DpdDeliveryPoint>() {
    /**
     * The position of each name in this list is its selectName index, its case label in fromJson
     * and its bit in mask. For example, "external_id" is index 10 and bit 1024.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("name",
        "point_type",
        "sap",
        "description",
        "country",
        "postcode",
        "city",
        "street",
        "longitude",
        "latitude",
        "external_id")
    /**
     * One String adapter serves all ten text fields. Its results are stored without a null check,
     * so a JSON null becomes a null property.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * javaObjectType requests the boxed Integer adapter, which matches the nullable Int? property.
     */
    private val externalIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "externalId")

    @Volatile
    private var constructorRef: Constructor<DpdDeliveryPoint>? = null

    /**
     * A capacity of 38 is the length of "GeneratedJsonAdapter(DpdDeliveryPoint)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DpdDeliveryPoint").append(')')
    }

    override fun fromJson(reader: JsonReader): DpdDeliveryPoint {
        // Each property read clears its bit; the remaining set bits select constructor defaults.
        var mask: Int = -1
        var name: String? = null
        var pointType: String? = null
        var sap: String? = null
        var description: String? = null
        var country: String? = null
        var postcode: String? = null
        var city: String? = null
        var street: String? = null
        var longitude: String? = null
        var latitude: String? = null
        var externalId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values. A repeated key overwrites the
            // earlier value and clears a bit that is already cleared, which changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = (mask and 1.inv())
                }
                1 -> {
                    pointType = stringAdapter.fromJson(reader)
                    mask = (mask and 2.inv())
                }
                2 -> {
                    sap = stringAdapter.fromJson(reader)
                    mask = (mask and 4.inv())
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = (mask and 8.inv())
                }
                4 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = (mask and 16.inv())
                }
                5 -> {
                    postcode = stringAdapter.fromJson(reader)
                    mask = (mask and 32.inv())
                }
                6 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = (mask and 64.inv())
                }
                7 -> {
                    street = stringAdapter.fromJson(reader)
                    mask = (mask and 128.inv())
                }
                8 -> {
                    longitude = stringAdapter.fromJson(reader)
                    mask = (mask and 256.inv())
                }
                9 -> {
                    latitude = stringAdapter.fromJson(reader)
                    mask = (mask and 512.inv())
                }
                10 -> {
                    externalId = externalIdAdapter.fromJson(reader)
                    mask = (mask and 1024.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffff800 is -1 with its low eleven bits cleared, meaning every key was seen, even if
        // its value was null. Example: JSON with only "name" and "city" gives mask = -1 and not 1
        // and not 64 = 0xffffffbe. That misses this check, so the reflective path runs, and bits 1
        // to 5 and 7 to 10 select defaults.
        if (mask == 0xfffff800.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return DpdDeliveryPoint(
                name = name,
                pointType = pointType,
                sap = sap,
                description = description,
                country = country,
                postcode = postcode,
                city = city,
                street = street,
                longitude = longitude,
                latitude = latitude,
                externalId = externalId
            )
        }
        // The parameter types must match the default-argument constructor exactly: the eleven
        // property types, then the primitive int mask, then the marker class. A mismatch makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<DpdDeliveryPoint> = this.constructorRef ?:
            DpdDeliveryPoint::class.java.getDeclaredConstructor(
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
        // Keys that were not seen are passed as null, but their set bits in mask make the
        // constructor use the declared default instead. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            name,
            pointType,
            sap,
            description,
            country,
            postcode,
            city,
            street,
            longitude,
            latitude,
            externalId,
            mask,
            null
        )
    }

    /**
     * A null value_ is refused. Null properties are handed to their adapters like any other value.
     */
    override fun toJson(writer: JsonWriter, value_: DpdDeliveryPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("point_type")
        stringAdapter.toJson(writer, value_.pointType)
        writer.name("sap")
        stringAdapter.toJson(writer, value_.sap)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("postcode")
        stringAdapter.toJson(writer, value_.postcode)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("longitude")
        stringAdapter.toJson(writer, value_.longitude)
        writer.name("latitude")
        stringAdapter.toJson(writer, value_.latitude)
        writer.name("external_id")
        externalIdAdapter.toJson(writer, value_.externalId)
        writer.endObject()
    }
}
