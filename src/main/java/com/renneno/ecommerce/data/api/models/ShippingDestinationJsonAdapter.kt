/*
 * Reads and writes ShippingDestination as a JSON object with four snake_case keys, using one
 * shared String adapter and one adapter for the nested details object. Unlike the address adapter,
 * every key here clears its own mask bit, since all four constructor parameters are tracked. When
 * any key is missing, fromJson calls the default-argument constructor through reflection, looking
 * it up once and keeping it in constructorCache.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShippingDestinationJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingDestination>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns these
     * positions.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("destination_code",
        "alternative_destination_code", "destination_label", "paxy_details")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "destinationCode")
    private val paxyDetailsAdapter: JsonAdapter<ShippingDestinationPaxyDetails?> =
        moshi.adapter(ShippingDestinationPaxyDetails::class.java, emptySet(), "paxyDetails")

    @Volatile
    private var constructorCache: Constructor<ShippingDestination>? = null

    override fun fromJson(reader: JsonReader): ShippingDestination {
        var destinationCode: String? = null
        var alternativeDestinationCode: String? = null
        var destinationLabel: String? = null
        var paxyDetails: ShippingDestinationPaxyDetails? = null
        // Bits 0 to 3 stand for the four parameters in declaration order. A bit is cleared when
        // its key is read, including when the value is null.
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
                    destinationCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    alternativeDestinationCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    destinationLabel = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    paxyDetails = paxyDetailsAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has bits 0 to 3 cleared, so the direct call happens only when all four keys
        // appeared. For example, an object with only destination_code and destination_label ends
        // with mask 0xfffffffa, which leaves bits 1 and 3 set. alternativeDestinationCode and
        // paxyDetails then get their null defaults through the reflective call.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return ShippingDestination(
                destinationCode,
                alternativeDestinationCode,
                destinationLabel,
                paxyDetails
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ShippingDestination> = this.constructorCache ?:
                ShippingDestination::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, ShippingDestinationPaxyDetails::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // The arguments follow the parameter types looked up above: four values, then the
            // mask, then null for the marker parameter.
            return localConstructor.newInstance(
                destinationCode,
                alternativeDestinationCode,
                destinationLabel,
                paxyDetails,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShippingDestination?) {
        // Null is rejected; a nullSafe() wrapper is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("destination_code")
        stringAdapter.toJson(writer, value.destinationCode)
        writer.name("alternative_destination_code")
        stringAdapter.toJson(writer, value.alternativeDestinationCode)
        writer.name("destination_label")
        stringAdapter.toJson(writer, value.destinationLabel)
        writer.name("paxy_details")
        paxyDetailsAdapter.toJson(writer, value.paxyDetails)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the text built below.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ShippingDestination").append(')')
    }
}
