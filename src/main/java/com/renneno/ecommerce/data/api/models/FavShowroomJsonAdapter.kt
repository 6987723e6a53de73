/*
 * Converts FavShowroom to and from JSON with Moshi. fromJson reads the object key by key, storing
 * each matched value in a local and clearing that property's bit in mask0. When the object ends,
 * the mask decides the path. If every property was seen, the primary constructor runs. If some
 * were absent, a reflective constructor receives the mask so that absent properties take their
 * declared defaults. toJson writes all seventeen keys in a fixed order. Four nested adapters are
 * shared across properties of the same type, and a looked-up constructor is cached between calls.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

public class FavShowroomJsonAdapter(moshi: Moshi) : JsonAdapter<FavShowroom>() {
    /**
     * The index of each name here is what selectName returns and also the bit number cleared in
     * mask0. Inserting or reordering a key therefore means renumbering both the when branches and
     * the mask bits.
     */
    private val options: Options = Options.of("id", "name", "country_id",
        "city", "postcode", "street", "telephone", "email", "description", "latitude", "longitude",
        "store_type", "active", "personal_collection_enabled", "wms_id", "short_code",
        "favourite")

    /**
     * This uses the boxed Int type, so a JSON null reads as null instead of failing. The one
     * adapter serves id, countryId and storeType.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    /**
     * Shared by every String? property: name, city, postcode, street, telephone, email, latitude,
     * longitude, wmsId and shortCode.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * With an Any target, values decode into Moshi's generic forms: objects become maps, arrays
     * become lists and numbers become doubles.
     */
    private val descriptionAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "description")

    /**
     * Boxed Boolean, shared by active, personalCollectionEnabled and favourite.
     */
    private val activeAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "active")

    @Volatile
    private var constructorRef: Constructor<FavShowroom>? = null

    public override fun fromJson(reader: JsonReader): FavShowroom {
        reader.beginObject()

        var id: Int? = null
        var name: String? = null
        var countryId: Int? = null
        var city: String? = null
        var postcode: String? = null
        var street: String? = null
        var telephone: String? = null
        var email: String? = null
        var description: Any? = null
        var latitude: String? = null
        var longitude: String? = null
        var storeType: Int? = null
        var active: Boolean? = null
        var personalCollectionEnabled: Boolean? = null
        var wmsId: String? = null
        var shortCode: String? = null
        var favourite: Boolean? = null
        // Each cleared bit marks a property read from JSON; set bits take the constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            // -1 covers keys outside the options table. Those keys and their values are skipped,
            // leaving mask0 untouched.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so null is passed
                    // explicitly. For these properties that matches the default anyway.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    countryId = idAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    city = nameAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    postcode = nameAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    street = nameAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    telephone = nameAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    email = nameAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    description = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    latitude = nameAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    longitude = nameAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    storeType = idAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    active = activeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    personalCollectionEnabled = activeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    wmsId = nameAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    shortCode = nameAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    favourite = activeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 16 cleared with bits 17 to 31 still set means all seventeen keys were present,
        // so the plain constructor is enough. Example: an object with only id and name clears bits
        // 0 and 1, giving 0xfffffffc, which differs and takes the reflective path.
        if (mask0 == 0xfffe0000.toInt()) {
            return FavShowroom(
                id = id,
                name = name,
                countryId = countryId,
                city = city,
                postcode = postcode,
                street = street,
                telephone = telephone,
                email = email,
                description = description,
                latitude = latitude,
                longitude = longitude,
                storeType = storeType,
                active = active,
                personalCollectionEnabled = personalCollectionEnabled,
                wmsId = wmsId,
                shortCode = shortCode,
                favourite = favourite,
            )
        } else {
            // Looks up the Kotlin default-argument constructor. Its parameters are the seventeen
            // property types, then an Int mask and the default-constructor marker type. Boxed
            // Integer and Boolean types are needed to match the nullable parameters.
            val localConstructor: Constructor<FavShowroom> =
                this.constructorRef ?: FavShowroom::class.java.getDeclaredConstructor(Integer::class.java, String::class.java, Integer::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Any::class.java, String::class.java, String::class.java, Integer::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The constructor substitutes the declared default for each property whose bit is
            // still set in mask0. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                name,
                countryId,
                city,
                postcode,
                street,
                telephone,
                email,
                description,
                latitude,
                longitude,
                storeType,
                active,
                personalCollectionEnabled,
                wmsId,
                shortCode,
                favourite,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: FavShowroom?) {
        // This adapter refuses nulls, so callers must wrap it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written, but whether null fields appear in the output depends on the
        // writer's serializeNulls setting.
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("country_id")
        idAdapter.toJson(writer, value_.countryId)
        writer.name("city")
        nameAdapter.toJson(writer, value_.city)
        writer.name("postcode")
        nameAdapter.toJson(writer, value_.postcode)
        writer.name("street")
        nameAdapter.toJson(writer, value_.street)
        writer.name("telephone")
        nameAdapter.toJson(writer, value_.telephone)
        writer.name("email")
        nameAdapter.toJson(writer, value_.email)
        writer.name("description")
        // description goes through the Any adapter, which chooses how to write based on the
        // runtime type of the held value.
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("latitude")
        nameAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nameAdapter.toJson(writer, value_.longitude)
        writer.name("store_type")
        idAdapter.toJson(writer, value_.storeType)
        writer.name("active")
        activeAdapter.toJson(writer, value_.active)
        writer.name("personal_collection_enabled")
        activeAdapter.toJson(writer, value_.personalCollectionEnabled)
        writer.name("wms_id")
        nameAdapter.toJson(writer, value_.wmsId)
        writer.name("short_code")
        nameAdapter.toJson(writer, value_.shortCode)
        writer.name("favourite")
        activeAdapter.toJson(writer, value_.favourite)
        writer.endObject()
    }

    /**
     * Only names the adapter when it is printed.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(FavShowroom)"
}
