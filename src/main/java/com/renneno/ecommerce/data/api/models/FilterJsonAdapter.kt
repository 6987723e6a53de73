/*
 * Reads and writes Filter<T> as an object with "queryParam" and "queryValue". The adapter for the
 * value comes from the single concrete type Moshi passes in for T. fromJson accepts the two keys
 * in any order and skips unknown ones, but rejects a null or missing entry for either; toJson
 * always writes both.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class FilterJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<Filter<T>>() {
    init {
        // types holds the resolved argument for T, for example [Int::class.java] for Filter<Int>.
        // This check is declared before the property initializers, so it runs before types[0] is
        // read below.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("queryParam", "queryValue")

    private val queryParamAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "queryParam")

    private val queryValueAdapter: JsonAdapter<T> =
        moshi.adapter<Any>(types[0], emptySet(), "queryValue") as JsonAdapter<T>

    override fun fromJson(reader: JsonReader): Filter<T> {
        var queryParam: String? = null
        var queryValue: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> queryParam = queryParamAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "queryParam", "queryParam", reader
                )

                // A JSON null throws here even when T itself is a nullable type, because the null
                // check does not depend on T.
                1 -> queryValue = queryValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "queryValue", "queryValue", reader
                )
            }
        }
        reader.endObject()
        return Filter(
            queryParam = queryParam ?: throw Util.missingProperty("queryParam", "queryParam", reader),
            queryValue = queryValue ?: throw Util.missingProperty("queryValue", "queryValue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Filter<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queryParam")
        queryParamAdapter.toJson(writer, value.queryParam)
        writer.name("queryValue")
        queryValueAdapter.toJson(writer, value.queryValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Filter)"
}
