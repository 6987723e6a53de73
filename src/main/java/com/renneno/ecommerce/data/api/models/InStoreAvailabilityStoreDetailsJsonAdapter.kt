/*
 * Converts InStoreAvailabilityStoreDetails to and from JSON with Moshi. fromJson reads keys into
 * nine locals by their index in options and clears one mask bit per key seen. When all nine
 * appeared it calls the normal constructor. Otherwise it calls a cached, reflectively found
 * constructor that takes the mask and applies the class's null defaults for the unset bits. toJson
 * always writes all nine keys in the same order that options lists them.
 */
package com.renneno.ecommerce.data.api.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class InStoreAvailabilityStoreDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<InStoreAvailabilityStoreDetails>() {
    /**
     * fromJson's when branches rely on this order: index 0 is id, up to index 8 for longitude.
     */
    private val options: Options = Options.of("id", "name",
            "city", "postcode", "address", "telephone", "email", "latitude", "longitude")

    /**
     * Only id uses this adapter; the boxed Integer type lets JSON null come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by the eight String properties; "name" is simply the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * This is looked up lazily and reused; being volatile, a constructor stored by one thread is
     * seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<InStoreAvailabilityStoreDetails>? = null

    override fun fromJson(reader: JsonReader): InStoreAvailabilityStoreDetails {
        var id: Int? = null
        var name: String? = null
        var city: String? = null
        var postcode: String? = null
        var address: String? = null
        var telephone: String? = null
        var email: String? = null
        var latitude: String? = null
        var longitude: String? = null
        reader.beginObject()
        // Each property read clears its bit; a bit still set means the default is used.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Each branch reads the value and clears bit n for option n, so key 8 (longitude)
                // clears 0x100.
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    telephone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                -1 -> {
                    // Keys not listed in options are skipped with their whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, meaning every key was present. If only id and
        // name came, mask is -1 & ~3 = -4, and the reflective path runs.
        if (mask == -512) {
            return InStoreAvailabilityStoreDetails(id, name, city, postcode, address, telephone, email, latitude, longitude)
        } else {
            // Some properties were absent: call the synthetic constructor that fills in defaults.
            val localConstructor = constructorRef
            // The signature is the nine property types, then the int mask and the
            // default-constructor marker class; changing the data class's properties requires
            // changing this list too.
            val constructor: Constructor<InStoreAvailabilityStoreDetails> = localConstructor ?: InStoreAvailabilityStoreDetails::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter. Set bits in mask select which of the
            // passed nulls get replaced by declared defaults, which here are also null.
            return constructor.newInstance(id, name, city, postcode, address, telephone, email, latitude, longitude, mask, null)
        }
    }

    /**
     * A null value must be handled by wrapping the adapter with nullSafe(); otherwise this throws
     * before writing anything.
     */
    override fun toJson(writer: JsonWriter, value_: InStoreAvailabilityStoreDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value_.telephone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "InStoreAvailabilityStoreDetails" + ')'
    }
}
