/*
 * Reads and writes a StudentApplication as a JSON object holding one required string, email.
 * fromJson walks the object's names, keeps the email value and skips unknown keys, then builds the
 * model; toJson emits the single email field.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StudentApplicationJsonAdapter(moshi: Moshi) : JsonAdapter<StudentApplication>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "email"
    )

    override fun fromJson(reader: JsonReader): StudentApplication {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null email value throws at once; a repeated email key overwrites the value
                // read earlier.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email", "email", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no email key was seen, for example in {}, a missing-property error is thrown after
        // the object is closed.
        return StudentApplication(
            email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StudentApplication?) {
        // Refuses null so that the value.email read below cannot fail; nullSafe() is the way to
        // allow nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the output length exactly: 21 + 18 characters of the type name + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StudentApplication").append(')')
    }
}
