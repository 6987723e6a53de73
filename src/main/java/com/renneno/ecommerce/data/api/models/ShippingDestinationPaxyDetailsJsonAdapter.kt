/*
 * Converts the single-field details object to and from JSON, mapping the key name to the name
 * property. fromJson uses one mask bit to track whether name was read, and otherwise builds the
 * object through the cached default-argument constructor. toJson always writes the name key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShippingDestinationPaxyDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShippingDestinationPaxyDetails>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("name")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    @Volatile
    private var constructorCache: Constructor<ShippingDestinationPaxyDetails>? = null

    override fun fromJson(reader: JsonReader): ShippingDestinationPaxyDetails {
        var name: String? = null
        // Only bit 0 is used, and reading name clears it, even when the value is JSON null.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // An object with a name key ends with mask 0xfffffffe and takes the direct call. An empty
        // object {} keeps 0xffffffff and goes through reflection, where bit 0 selects the default.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return ShippingDestinationPaxyDetails(name)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ShippingDestinationPaxyDetails> =
                this.constructorCache ?:
                ShippingDestinationPaxyDetails::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorCache = it }
            // Passes name, then the mask, then null for the marker parameter, matching the
            // parameter types looked up above.
            return localConstructor.newInstance(
                name,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShippingDestinationPaxyDetails?) {
        // Null is rejected rather than written; nullSafe() makes null acceptable.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * 52 equals the length of the built text.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ShippingDestinationPaxyDetails").append(')')
    }
}
