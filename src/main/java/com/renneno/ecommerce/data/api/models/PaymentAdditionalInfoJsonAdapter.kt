/*
 * Reads and writes PaymentAdditionalInfo as a JSON object with key and value entries, both
 * nullable strings handled by one String adapter. fromJson tracks which of the two keys appeared
 * in a bit mask. It uses the plain constructor when both appeared, and otherwise the defaults
 * constructor found by reflection and cached in constructorRef.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentAdditionalInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentAdditionalInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "key"
        )

    @Volatile
    private var constructorRef: Constructor<PaymentAdditionalInfo>? = null

    override fun fromJson(reader: JsonReader): PaymentAdditionalInfo {
        // Bit 0 marks key and bit 1 marks value as not yet read. Only these two low bits are ever
        // cleared.
        var localConstructorMarker = -1
        var key: String? = null
        var value: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    localConstructorMarker = localConstructorMarker and 0x1.inv()
                }

                1 -> {
                    value = stringAdapter.fromJson(reader)
                    localConstructorMarker = localConstructorMarker and 0x2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, meaning both bits were cleared. If only key was present, the mask
        // stays 0xfffffffd (-3), and the defaults constructor fills value with its default, null.
        if (localConstructorMarker == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PaymentAdditionalInfo(
                key = key,
                value = value
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: PaymentAdditionalInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Cached so the reflective lookup runs once per adapter, unless first calls
                // overlap.
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter at the end of the synthetic
            // constructor's signature.
            return localConstructor.newInstance(
                key,
                value,
                localConstructorMarker,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentAdditionalInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(PaymentAdditionalInfo), exactly 43 characters, which matches
     * the builder's initial capacity.
     */
    override fun toString(): String { return buildString(43) { append( "GeneratedJsonAdapter(" ).append( "PaymentAdditionalInfo" ).append( ')' ) } }
}
