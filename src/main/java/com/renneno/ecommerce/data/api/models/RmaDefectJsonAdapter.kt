/*
 * Converts RmaDefect to and from JSON with the keys label and value, sharing one nullable-string
 * delegate for both. fromJson records which keys appeared in a bit mask, where each bit starts set
 * and is cleared once its key is read. When both appeared it calls the primary constructor.
 * Otherwise it looks up the Kotlin defaults constructor by reflection, caches it in a volatile
 * field and passes the mask so absent properties take their declared defaults.
 */
package com.renneno.ecommerce.data.api.models

import java.lang.reflect.Constructor

class RmaDefectJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<RmaDefect>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("label", "value")

    private val labelAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter(
        kotlin.String::class.java, emptySet(), "label"
    )

    override fun toString(): kotlin.String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("RmaDefect").append(')')
    }

    /**
     * Cached across calls so the reflective lookup normally runs once, and volatile so a value
     * stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<RmaDefect>? =
        null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): RmaDefect {
        // -1 has every bit set, where bit 0 stands for label and bit 1 for value.
        var maskValue = -1
        var label: kotlin.String? = null
        var value: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = labelAdapter.fromJson(reader)
                    // For example, -1 and ~1 gives -2, and reading value as well then gives -2 and
                    // ~2, which is -4, the case where both were seen.
                    maskValue = (maskValue and 1.inv())
                }
                1 -> {
                    value = labelAdapter.fromJson(reader)
                    maskValue = (maskValue and 2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties were read, so the primary constructor can be used directly
        if (maskValue == -4) {
            return RmaDefect(
                label, value
            )
        }
        // Otherwise go through the synthetic defaults constructor with the mask of missing properties
        val localConstructor: Constructor<RmaDefect>? =
            constructorRef
        // Threads racing here may each do the lookup, and the last write wins; each lookup asks
        // for the same parameter list.
        val resolvedConstructor: Constructor<RmaDefect> =
            (localConstructor
                ?: RmaDefect::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it })
        // For example, with only label read the mask is -2, and bit 1 still being set makes value
        // take its default; the trailing null fills the marker parameter.
        return resolvedConstructor.newInstance(label, value, maskValue, null)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: RmaDefect?) {
        // Null is rejected, and nullSafe() is the way to write nullable values.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)
        writer.name("value")
        labelAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
