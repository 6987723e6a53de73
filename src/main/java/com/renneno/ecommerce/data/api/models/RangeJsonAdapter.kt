/*
 * Reads and writes Range objects. A primitive float adapter handles the required max and min, and
 * a boxed, nullable float adapter handles filteredMax and filteredMin. fromJson reads keys in any
 * order into local variables and tracks in a bit mask which optional bounds appeared. After the
 * object is closed, it builds the Range either directly or through the cached default-arguments
 * constructor. toJson emits all four names in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RangeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Range>() {
    /**
     * The when branches below match these positions by index: 0 is filteredMax, 1 is filteredMin,
     * 2 is max and 3 is min.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("filteredMax", "filteredMin", "max", "min")
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(
            Float::class.javaObjectType, emptySet(),
            "filteredMax",
        )
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter<Float>(
            Float::class.javaPrimitiveType, emptySet(), "max",
        )

    @Volatile
    private var constructorRef: Constructor<Range>? = null

    override fun fromJson(reader: JsonReader): Range {
        var filteredMax: Float? = null
        var filteredMin: Float? = null
        var max: Float? = null
        var min: Float? = null
        reader.beginObject()
        // Bit 0 (value 1) tracks filteredMax and bit 1 (value 2) tracks filteredMin. Each is
        // cleared when its key is read, and the bits still set mark parameters that take defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filteredMax = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    filteredMin = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    max = floatAdapter.fromJson(reader)
                    // A null result for a required bound is rejected here, while reading, rather
                    // than later at construction.
                    if (max == null) {
                        throw Util.unexpectedNull("max", "max", reader)
                    }
                }
                3 -> {
                    min = floatAdapter.fromJson(reader)
                    if (min == null) {
                        throw Util.unexpectedNull("min", "min", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 3.inv() is -4, which is reached only when both filtered keys appeared; then every value
        // is known and the primary constructor is called directly.
        if (mask0 == 3.inv()) {
            return Range(
                filteredMax = filteredMax,
                filteredMin = filteredMin,
                max = max ?: throw Util.missingProperty("max", "max", reader),
                min = min ?: throw Util.missingProperty("min", "min", reader),
            )
        }
        // The argument types are boxed for the nullable floats and primitive for max, min and the
        // mask, matching the default-arguments constructor.
        val localConstructor = this.constructorRef ?: Range::class.java.getDeclaredConstructor(
            Float::class.javaObjectType, Float::class.javaObjectType,
            Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // For example, JSON with only filteredMax, max and min gives mask0 = -2, so bit 1 stays
        // set and filteredMin falls back to its default null.
        return localConstructor.newInstance(
            filteredMax,
            filteredMin,
            max ?: throw Util.missingProperty("max", "max", reader),
            min ?: throw Util.missingProperty("min", "min", reader),
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: Range?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("filteredMax")
        nullableFloatAdapter.toJson(writer, value.filteredMax)
        writer.name("filteredMin")
        nullableFloatAdapter.toJson(writer, value.filteredMin)
        writer.name("max")
        floatAdapter.toJson(writer, value.max)
        writer.name("min")
        floatAdapter.toJson(writer, value.min)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Range").append(')')
    }
}
