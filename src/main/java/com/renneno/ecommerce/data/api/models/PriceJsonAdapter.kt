/*
 * Converts Price to and from JSON objects keyed value, currency and uom. fromJson reads the keys
 * in any order and skips unknown ones. No field is required, so a missing or null value or
 * currency just stays null. Because uom has a default, the adapter records whether its key
 * appeared. It then picks either the plain constructor or the defaults constructor.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
    @Suppress("UNCHECKED_CAST")
    private val options: JsonReader.Options = JsonReader.Options.of("value", "currency", "uom")

    @Suppress("UNCHECKED_CAST")
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "value")

    @Suppress("UNCHECKED_CAST")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currency")

    @Volatile
    private var constructorRef: Constructor<Price>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Price {
        reader.beginObject()
        // Cleared bits mark parameters read from JSON; set bits fall back to their defaults
        var mask0 = -1
        var value: Float? = null
        var currency: String? = null
        var uom: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = floatAdapter.fromJson(reader)
                1 -> currency = nullableStringAdapter.fromJson(reader)
                2 -> {
                    uom = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), the bit for uom, which is the third constructor
                    // parameter.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0xfffffffb only when uom was read, so all three arguments are known. For
        // example {"value":1.5,"currency":"EUR"} leaves mask0 at -1 and takes the else branch,
        // where the still-set bit makes uom take its default of null.
        return if (mask0 == 0xfffffffb.toInt()) {
            Price(value, currency, uom)
        } else {
            val localConstructor: Constructor<Price> = this.constructorRef ?: Price::class.java.getDeclaredConstructor(Float::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(value, currency, uom, mask0, null)
        }
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: Price?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        floatAdapter.toJson(writer, value_.value)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("uom")
        nullableStringAdapter.toJson(writer, value_.uom)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(Price)")
    }
}
