/*
 * Converts RmaGuestResponse to and from a JSON object with a "message" string and a "success"
 * boolean. fromJson walks the object's keys once, stores each known value in a nullable local,
 * skips unknown keys, and builds the model only after the whole object is consumed. toJson writes
 * both fields back in a fixed order. The Moshi instance passed to the constructor supplies the
 * per-type adapters held in the fields.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RmaGuestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RmaGuestResponse>() {
    /**
     * selectName below returns a key's position in this list, so 0 means message and 1 means
     * success; reordering the list means changing the when branches too.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("message", "success")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "message"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "success"
    )

    override fun fromJson(reader: JsonReader): RmaGuestResponse {
        reader.beginObject()
        var message: String? = null
        var success: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                1 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                    "success", reader)
                -1 -> {
                    // An unknown key, for example an extra "code" field, is consumed along with
                    // its value and dropped rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, while an explicit null has already thrown inside
        // the loop; a repeated key keeps its last value.
        return RmaGuestResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RmaGuestResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RmaGuestResponse)"
}
