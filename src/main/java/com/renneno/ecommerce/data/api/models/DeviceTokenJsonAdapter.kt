/*
 * Converts DeviceToken to and from JSON through Moshi's streaming reader and writer. fromJson
 * walks the object's keys, matches each against a fixed options table and fills two locals through
 * one shared String adapter. toJson writes id and then platform.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceTokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceToken>() {

    /**
     * Position in this list sets the when branches below: 0 is id, 1 is platform.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "platform"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    override fun fromJson(reader: JsonReader): DeviceToken {
        var token: String? = null
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, so extra fields in the
            // payload do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "id", reader)
                1 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
            }
        }
        reader.endObject()
        // An explicit JSON null has already failed above; a key that never appeared leaves its
        // local null and raises a missing-property error here instead of building a partial token.
        return DeviceToken(
            token = token ?: throw Util.missingProperty("token", "id", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceToken?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.token)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DeviceToken").append(')')
    }
}
