/*
 * Reads and writes QuarticonResponse objects for one concrete payload type, given as the only
 * element of types. Both strings go through a shared String adapter, and the payload goes through
 * an adapter built for types[0]. fromJson records in a bit mask which defaulted parameters it saw.
 * When all of them appeared, it calls the constructor directly. Otherwise it calls Kotlin's
 * default-arguments constructor, which is looked up by reflection once and cached, so absent keys
 * get their declared defaults.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class QuarticonResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<QuarticonResponse<T>>() {
    init {
        // Construction fails with IllegalArgumentException unless exactly one type argument is
        // given; for example, two types for the single T are rejected.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                "but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "type", "data")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java, emptySet(), "status",
        )
    private val dataAdapter: JsonAdapter<T?> =
        moshi.adapter<T?>(
            types[0], emptySet(), "data",
        )

    @Volatile
    private var constructorRef: Constructor<QuarticonResponse<T>>? = null

    override fun fromJson(reader: JsonReader): QuarticonResponse<T> {
        var status: String? = null
        var type: String? = null
        var data: T? = null
        reader.beginObject()
        // Every bit starts set. Bit 2 (value 4) stands for data and is cleared once the key is
        // read, even when its JSON value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when data was present: -1 with bit 2 cleared is -5, so the primary
        // constructor is used and data keeps the value that was read.
        if (mask0 == 4.inv()) {
            return QuarticonResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data,
            )
        }
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: (QuarticonResponse::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ) as Constructor<QuarticonResponse<T>>).also { this.constructorRef = it }
        // For a reply without data, mask0 stays -1, so bit 2 is still set and the constructor puts
        // the default null into data.
        return localConstructor.newInstance(
            status ?: throw Util.missingProperty("status", "status", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            data,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: QuarticonResponse<T>?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("QuarticonResponse").append(')')
    }
}
