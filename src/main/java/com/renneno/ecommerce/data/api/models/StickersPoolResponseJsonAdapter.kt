/*
 * Reads and writes StickersPoolResponse as a JSON object with a single "data" field, handing the
 * nested value to a StickersPool adapter taken from Moshi at construction. fromJson records in a
 * bit mask which properties were seen. It then picks either the plain constructor or a defaults
 * constructor found by reflection, which it looks up once and caches.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
class StickersPoolResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StickersPoolResponse>() {
    /**
     * The order of names here sets the index selectName returns, so index 0 means "data".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val nullableStickersPoolAdapter: JsonAdapter<StickersPool?> =
        moshi.adapter(StickersPool::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<StickersPoolResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("StickersPoolResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StickersPoolResponse {
        var data: StickersPool? = null
        // A set bit means the property was not read and takes its default; bit 0 is data.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableStickersPoolAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With "data" present the mask is 0xfffffffe and the plain constructor runs; with it
        // absent the mask stays -1.
        if (_mask0 == 0xfffffffe.toInt()) {
            return StickersPoolResponse(
                data = data
            )
        } else {
            // Fall back to the synthetic defaults constructor when a property was absent
            val localConstructor: Constructor<StickersPoolResponse> = this.constructorRef ?:
                StickersPoolResponse::class.java.getDeclaredConstructor(StickersPool::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                data,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StickersPoolResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableStickersPoolAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
