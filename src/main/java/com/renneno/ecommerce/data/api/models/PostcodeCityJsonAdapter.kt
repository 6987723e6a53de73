/*
 * Converts PostcodeCity objects to and from JSON objects with the keys postal_code and name, both
 * required strings. Reading walks the object key by key and matches each key against a fixed
 * options list. A repeated key keeps its last value, and unknown keys are skipped. The object is
 * built only after the closing brace, once both fields are known. Writing emits the two keys in a
 * fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostcodeCityJsonAdapter(moshi: Moshi) : JsonAdapter<PostcodeCity>() {
    /**
     * The index order here decides the when branches in fromJson: 0 is postal_code, 1 is name, and
     * -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postal_code", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "postalCode")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): PostcodeCity {
        reader.beginObject()
        var postalCode: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here as an unexpected null, while an absent key
                    // fails later as a missing property.
                    if (postalCode == null) throw Util.unexpectedNull("postalCode", "postal_code", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is still null here means its key never appeared; for example {"name":"X"}
        // throws a missing-property error for postalCode.
        return PostcodeCity(
            postalCode
            ?: throw Util.missingProperty("postalCode", "postal_code", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: PostcodeCity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("postal_code")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(PostcodeCity)")
    }
}
