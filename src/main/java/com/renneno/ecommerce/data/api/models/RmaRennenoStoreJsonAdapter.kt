/*
 * Converts between JSON objects and RmaRennenoStore by mapping snake_case keys to the class's
 * properties. fromJson reads keys in any order and decodes each recognised value as a nullable
 * string. It skips unknown keys and tracks in a bitmask which keys were seen. That mask chooses
 * the direct constructor or a reflectively found defaults constructor cached in constructorRef.
 * toJson emits every key in the declared order. Because each property is nullable with a null
 * default, a missing key and an explicit JSON null both end as null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for RmaRennenoStore. Every field is a nullable String, so one nullableStringAdapter
 * serves all sixteen fields.
 */
class RmaRennenoStoreJsonAdapter(moshi: Moshi) : JsonAdapter<RmaRennenoStore>() {

    /**
     * Position in this list is the index selectName returns and the bit number cleared in
     * fromJson, so adding or reordering keys means changing the branches, the full-set mask and
     * both constructor argument lists together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "active",
        "address",
        "city",
        "country_id",
        "description",
        "email",
        "id",
        "latitude",
        "longitude",
        "name",
        "personal_collection_enabled",
        "postcode",
        "short_code",
        "telephone",
        "type",
        "wms_id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "active")

    @Volatile
    private var constructorRef: Constructor<RmaRennenoStore>? = null

    override fun fromJson(reader: JsonReader): RmaRennenoStore {
        // Starts all ones; branch k clears bit k (1 shl k), e.g. personal_collection_enabled at
        // index 10 ANDs with 0xFFFFFBFF to clear 0x400.
        var mask = 0xFFFFFFFF.toInt()
        var active: String? = null
        var address: String? = null
        var city: String? = null
        var countryId: String? = null
        var description: String? = null
        var email: String? = null
        var id: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var name: String? = null
        var personalCollectionEnabled: String? = null
        var postcode: String? = null
        var shortCode: String? = null
        var telephone: String? = null
        var type: String? = null
        var wmsId: String? = null
        reader.beginObject()
        // A key that appears twice is decoded twice and the later value wins; its bit is already
        // clear.
        while (reader.hasNext()) {
            // Unmatched keys have both name and value skipped, so extra fields in the payload do
            // not fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // Unlike the dictionary adapter, a JSON null is accepted and stored as null, and
                // it still clears the bit, so that key counts as present.
                0 -> {
                    active = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    countryId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    personalCollectionEnabled = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    shortCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    telephone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    wmsId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }
            }
        }
        // The mask is only checked after the whole object is consumed, so key order never affects
        // which constructor runs.
        reader.endObject()
        // Bits 16 and up are never cleared, so a complete object leaves exactly 0xFFFF0000. If
        // only id and name arrived, bits 6 and 9 are cleared, giving 0xFFFFFDBF, and the else
        // branch runs.
        if (mask == 0xFFFF0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RmaRennenoStore(
                active,
                address,
                city,
                countryId,
                description,
                email,
                id,
                latitude,
                longitude,
                name,
                personalCollectionEnabled,
                postcode,
                shortCode,
                telephone,
                type,
                wmsId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RmaRennenoStore> =
                this.constructorRef ?: RmaRennenoStore::class.java.getDeclaredConstructor(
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
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The defaults constructor takes the sixteen values, then the mask, then a null
            // marker; parameters whose bit is still set get their declared default, which for
            // every property here is null.
            return localConstructor.newInstance(
                active,
                address,
                city,
                countryId,
                description,
                email,
                id,
                latitude,
                longitude,
                name,
                personalCollectionEnabled,
                postcode,
                shortCode,
                telephone,
                type,
                wmsId,
                mask,
                null
            )
        }
    }

    /**
     * Writes keys in the same order as options; whether null properties appear as key: null or are
     * dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RmaRennenoStore?) {
        // A null top-level value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        nullableStringAdapter.toJson(writer, value_.active)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country_id")
        nullableStringAdapter.toJson(writer, value_.countryId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("personal_collection_enabled")
        nullableStringAdapter.toJson(writer, value_.personalCollectionEnabled)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("short_code")
        nullableStringAdapter.toJson(writer, value_.shortCode)
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value_.telephone)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("wms_id")
        nullableStringAdapter.toJson(writer, value_.wmsId)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(RmaRennenoStore); the 35 only presizes the builder.
     */
    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("RmaRennenoStore").append(')')
        }
    }
}
