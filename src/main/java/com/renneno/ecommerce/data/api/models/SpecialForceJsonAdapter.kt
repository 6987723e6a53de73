/*
 * Converts a SpecialForce to and from a JSON object with an integer "id" and a string "name".
 * Reading fills two nullable locals while scanning keys, ignores any other key, and builds the
 * value only after the object closes. Writing emits id, then name.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SpecialForceJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialForce>() {

    private val options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun toString(): String = "GeneratedJsonAdapter(SpecialForce)"

    override fun fromJson(reader: JsonReader): SpecialForce {
        var id: Int? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"name":"Alpha","id":3,"extra":true} the branches run 1, then 0, then -1,
            // producing SpecialForce(id = 3, name = "Alpha").
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader,
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader,
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // {"id":3} alone fails here because name is missing, while {"id":3,"name":null} has
        // already failed inside the loop with unexpectedNull.
        return SpecialForce(
            id = id ?: throw Util.missingProperty(
                "id", "id", reader,
            ),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SpecialForce?) {
        // Throws instead of writing JSON null; wrap the adapter in nullSafe() to handle nullable
        // values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
