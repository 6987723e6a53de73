/*
 * Reads and writes ProductGpsr as a JSON object with the two snake_case keys in options, using one
 * shared nullable String adapter for both values. fromJson records each key it reads by clearing a
 * bit in a mask. When both keys appeared, it calls the primary constructor. Otherwise it calls a
 * constructor found once by reflection and cached, which takes the mask and applies ProductGpsr's
 * own defaults to the absent keys. toJson always writes both keys, in declaration order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductGpsrJsonAdapter(moshi: Moshi) : JsonAdapter<ProductGpsr>() {
    /**
     * selectName returns 0 or 1 for a matching key and -1 for any other key, so these positions
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("block_content_responsible_entity", "block_content_product_safety")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "blockContentResponsibleEntity")

    /**
     * Concurrent first calls may each look the constructor up and store it, and the call below
     * works with whichever reference was stored.
     */
    @Volatile
    private var constructorRef: Constructor<ProductGpsr>? = null

    override fun fromJson(reader: JsonReader): ProductGpsr {
        var blockContentResponsibleEntity: String? = null
        var blockContentProductSafety: String? = null
        // Starts with every bit set. Bit 0 clears when the responsible-entity key is read, and bit
        // 1 clears for product safety. An explicit JSON null still clears its bit, so it overrides
        // the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    blockContentResponsibleEntity = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    blockContentProductSafety = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is ~0b11, so both bits are cleared. If only block_content_product_safety is present,
        // the mask is -3 and bit 0 stays set, so the else branch passes -3 to the defaults
        // constructor.
        if (mask == -4) {
            return ProductGpsr(
                blockContentResponsibleEntity = blockContentResponsibleEntity,
                blockContentProductSafety = blockContentProductSafety,
            )
        } else {
            var localConstructor: Constructor<ProductGpsr>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = ProductGpsr::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
            }
            val result = localConstructor.newInstance(
                blockContentResponsibleEntity,
                blockContentProductSafety,
                mask,
                null,
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductGpsr?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("block_content_responsible_entity")
        stringAdapter.toJson(writer, value.blockContentResponsibleEntity)

        writer.name("block_content_product_safety")
        stringAdapter.toJson(writer, value.blockContentProductSafety)

        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("ProductGpsr")
        append(')') // => "GeneratedJsonAdapter(ProductGpsr)"
    }
}
