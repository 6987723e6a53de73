/*
 * Converts ProductModelDimensions to and from a JSON object with four string keys, reusing one
 * nullable String adapter for all of them. fromJson clears one mask bit for each key it reads. A
 * complete object goes through the primary constructor, and any missing key routes it through a
 * reflected defaults constructor cached in constructorRef. toJson writes the four keys in
 * declaration order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductModelDimensionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductModelDimensions>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("model_chest", "model_height", "model_size", "model_waist")

    /**
     * One adapter is enough because all four properties are String? with no qualifier annotations,
     * as shown by the empty set.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "modelChest")

    @Volatile
    private var constructorRef: Constructor<ProductModelDimensions>? = null

    override fun fromJson(reader: JsonReader): ProductModelDimensions {
        var modelChest: String? = null
        var modelHeight: String? = null
        var modelSize: String? = null
        var modelWaist: String? = null
        // Bits 1, 2, 4 and 8 track model_chest, model_height, model_size and model_waist. A
        // cleared bit means the key was read, even if its value was null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    modelChest = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    modelHeight = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    modelSize = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    modelWaist = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is ~0xF. Example: {"model_size": "M"} gives -1 and 4.inv() = -5, so chest, height
        // and waist keep their bits set and get null defaults through the constructor call below.
        if (mask == -16) {
            return ProductModelDimensions(
                modelChest = modelChest,
                modelHeight = modelHeight,
                modelSize = modelSize,
                modelWaist = modelWaist,
            )
        } else {
            // Reading the volatile field into a local means the null check and the call use the
            // same reference; a race only repeats the reflective lookup.
            var localConstructor: Constructor<ProductModelDimensions>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = ProductModelDimensions::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
            }
            val result = localConstructor.newInstance(
                modelChest,
                modelHeight,
                modelSize,
                modelWaist,
                mask,
                null,
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductModelDimensions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("model_chest")
        stringAdapter.toJson(writer, value.modelChest)

        writer.name("model_height")
        stringAdapter.toJson(writer, value.modelHeight)

        writer.name("model_size")
        stringAdapter.toJson(writer, value.modelSize)

        writer.name("model_waist")
        stringAdapter.toJson(writer, value.modelWaist)
        writer.endObject()
    }

    /**
     * 44 equals the result's length: 21 + 22 + 1.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("ProductModelDimensions")
        append(')') // => "GeneratedJsonAdapter(ProductModelDimensions)"
    }
}
