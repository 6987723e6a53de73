/*
 * Converts SetUserEasterEggCodemateResponse to and from JSON, with one adapter per property type.
 * fromJson reads keys in any order and records in a bit mask which optional keys appeared. It then
 * calls the primary constructor directly, or, when any optional key was absent, the Kotlin
 * defaults constructor, which it finds by reflection and caches in constructorRef. status is
 * required on both paths. toJson always writes all four keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class SetUserEasterEggCodemateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetUserEasterEggCodemateResponse>() {

    private val options = Options.of("status", "session", "coupons", "noOfAvailableCoupons")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Reads session as whatever plain JSON shape appears, such as a map, list, string, number,
     * boolean or null.
     */
    private val sessionAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "session")

    /**
     * List<Coupon> needs a parameterized Type so Moshi can pick the element adapter for Coupon.
     */
    private val couponsAdapter = moshi.adapter<List<Coupon>?>(Types.newParameterizedType(List::class.java, Coupon::class.java), emptySet(), "coupons")

    /**
     * The boxed Integer type lets a JSON null leave the count null instead of forcing a primitive.
     */
    private val noOfAvailableCouponsAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "noOfAvailableCoupons")

    @Volatile
    private var constructorRef: Constructor<SetUserEasterEggCodemateResponse>? = null

    override fun fromJson(reader: JsonReader): SetUserEasterEggCodemateResponse? {
        reader.beginObject()
        var status: String? = null
        var session: Any? = null
        var coupons: List<Coupon>? = null
        var noOfAvailableCoupons: Int? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }
                1 -> {
                    session = sessionAdapter.fromJson(reader)
                    // Bit 1 (value 2) tracks session, bit 2 (value 4) coupons and bit 3 (value 8)
                    // noOfAvailableCoupons; the bit is cleared even for a JSON null, since a
                    // present null still replaces the default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    coupons = couponsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    noOfAvailableCoupons = noOfAvailableCouponsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties present: no defaults are needed
        if (mask == -15) {
            // Starting from -1 and clearing 2, 4 and 8 gives -15, the only value that selects this
            // branch.
            return SetUserEasterEggCodemateResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                session = session,
                coupons = coupons,
                noOfAvailableCoupons = noOfAvailableCoupons
            )
        } else {
            // The parameter list matches the Kotlin defaults constructor: the four properties, an
            // int mask whose set bits select defaults, and a marker argument passed as null.
            val localConstructor: Constructor<SetUserEasterEggCodemateResponse> = this.constructorRef
                ?: SetUserEasterEggCodemateResponse::class.java.getDeclaredConstructor(String::class.java, Any::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Example: JSON with only status and coupons clears bit 2 alone, giving mask -5, so
            // session and noOfAvailableCoupons take their defaults.
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                session,
                coupons,
                noOfAvailableCoupons,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SetUserEasterEggCodemateResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("session")
        sessionAdapter.toJson(writer, value.session)
        writer.name("coupons")
        couponsAdapter.toJson(writer, value.coupons)
        writer.name("noOfAvailableCoupons")
        noOfAvailableCouponsAdapter.toJson(writer, value.noOfAvailableCoupons)
        writer.endObject()
    }

    override fun toString(): String {
        // 54 is the exact result length: 21 + 32 + 1 characters.
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("SetUserEasterEggCodemateResponse")
                .append(')')
        }
    }
}
