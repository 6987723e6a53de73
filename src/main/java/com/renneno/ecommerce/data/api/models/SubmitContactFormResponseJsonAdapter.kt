/*
 * Converts a SubmitContactFormResponse to and from a JSON object with one required string key,
 * message. fromJson matches names through the options table, stores message, skips all other keys
 * and then constructs the response; toJson writes the one field back out.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitContactFormResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitContactFormResponse>() {
    /**
     * Maps "message" to index 0; selectName gives -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "message"
    )

    override fun fromJson(reader: JsonReader): SubmitContactFormResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here instead of leaving message unset, because the property
                // is non-nullable.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message", "message", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue must both run so the reader moves past the whole
                    // unknown entry before the next hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no message key present, a missing-property error is thrown, so {} is rejected.
        return SubmitContactFormResponse(
            message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubmitContactFormResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * 47 equals the output length: 21 + 25 for the type name + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SubmitContactFormResponse").append(')')
    }
}
