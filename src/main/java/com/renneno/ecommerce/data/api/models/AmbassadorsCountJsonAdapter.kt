/*
 * Converts AmbassadorsCount to and from a JSON object with one integer key, count. Reading stores
 * the value and updates mask0 when the key appears and skips any other keys. It falls back to a
 * cached defaults constructor only when count is missing.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmbassadorsCountJsonAdapter(moshi: Moshi) : JsonAdapter<AmbassadorsCount>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count")

    /**
     * The boxed Int type lets a JSON null decode to a null count instead of failing.
     */
    private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "count"
    )

    @Volatile
    private var constructorRef: Constructor<AmbassadorsCount>? = null

    override fun fromJson(reader: JsonReader): AmbassadorsCount {
        reader.beginObject()
        var count: Int? = null
        // A cleared bit marks a property read from JSON; the others take the constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = intNullableAdapter.fromJson(reader)
                    // Any count value read, including null, marks the key as present: -1 with bit
                    // 0 cleared is -2.
                    mask0 = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return AmbassadorsCount(
                count
            )
        }
        // For input like {"total": 3}, no key matches, mask0 stays -1, and this constructor
        // supplies the default null count.
        val localConstructor = this.constructorRef ?: AmbassadorsCount::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(count, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AmbassadorsCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        // A null count is handed to the nested adapter rather than skipped here; the writer's
        // serializeNulls setting decides whether it appears.
        intNullableAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("AmbassadorsCount").append(')')
        }
    }
}
