/*
 * Reads and writes TechnicalSpecificationsContent as a JSON object with a single "html" key.
 * fromJson clears bit 0 of mask0 when the key appears and then builds the object directly. If the
 * key is absent, it calls the default-argument constructor through reflection, so html gets its
 * declared default. That constructor is cached in constructorRef.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TechnicalSpecificationsContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TechnicalSpecificationsContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("html")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "html"
    )

    /**
     * Volatile makes a lookup done by one thread visible to others. Concurrent first calls may
     * each look it up, which does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<TechnicalSpecificationsContent>? = null

    override fun fromJson(reader: JsonReader): TechnicalSpecificationsContent {
        var html: String? = null
        // A cleared bit marks a property read from JSON; set bits use the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    html = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means "html" was present, even as JSON null. An object with no keys leaves
        // mask0 at -1 and takes the reflective branch.
        if (mask0 == 0xfffffffe.toInt()) {
            return TechnicalSpecificationsContent(html = html)
        } else {
            // The signature must be the String parameter, then the int mask, then the marker type,
            // matching the constructor Kotlin generates for default arguments.
            val localConstructor: Constructor<TechnicalSpecificationsContent> = this.constructorRef
                ?: TechnicalSpecificationsContent::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passing -1 as the mask makes html take its default value. The null fills the marker
            // slot.
            return localConstructor.newInstance(html, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TechnicalSpecificationsContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        nullableStringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TechnicalSpecificationsContent)"
}
