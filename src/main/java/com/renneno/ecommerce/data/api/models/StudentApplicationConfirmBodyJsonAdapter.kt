/*
 * Converts a StudentApplicationConfirmBody to and from a JSON object with one required string
 * field, confirmation_token. fromJson matches each name against the options table, reads the token
 * through the shared Moshi string adapter and skips any other name, then builds the body once the
 * object is closed; toJson writes back just that one field.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StudentApplicationConfirmBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<StudentApplicationConfirmBody>() {
    /**
     * selectName returns 0 for confirmation_token and -1 for any other name, which are the two
     * branches handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("confirmation_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "confirmationToken"
    )

    override fun fromJson(reader: JsonReader): StudentApplicationConfirmBody {
        var confirmationToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the token throws here rather than being stored; if the key
                // appears twice, the later value wins.
                0 -> confirmationToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "confirmationToken", "confirmation_token", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Closing the object without having seen the key throws a missing-property error, so an
        // empty object {} is rejected.
        return StudentApplicationConfirmBody(
            confirmationToken
                ?: throw Util.missingProperty("confirmationToken", "confirmation_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StudentApplicationConfirmBody?) {
        // Null values are refused outright; a caller needing null support must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmation_token")
        stringAdapter.toJson(writer, value.confirmationToken)
        writer.endObject()
    }

    /**
     * 51 is the builder's starting capacity and equals the result's length: 21 characters for the
     * prefix, 29 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("StudentApplicationConfirmBody").append(')')
    }
}
