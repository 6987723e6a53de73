/*
 * Converts StudentApplicationBody to and from JSON for Moshi by delegating the nested object to
 * the StudentApplication adapter obtained from Moshi. fromJson skips unknown keys and throws if
 * student_application is JSON null. It throws again after the loop if that key never appeared.
 * toJson rejects a null body and writes the single wrapped key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StudentApplicationBodyJsonAdapter(moshi: Moshi) : JsonAdapter<StudentApplicationBody>() {

    private val options = JsonReader.Options.of("student_application")
    /**
     * Resolved from Moshi when this adapter is constructed, so an adapter for StudentApplication
     * must be available by then.
     */
    private val studentApplicationAdapter: JsonAdapter<StudentApplication> = moshi.adapter(StudentApplication::class.java, emptySet(), "studentApplication")

    override fun fromJson(reader: JsonReader): StudentApplicationBody {
        reader.beginObject()
        var studentApplication: StudentApplication? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated student_application key keeps the last parsed object.
                0 -> studentApplication = studentApplicationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("studentApplication", "student_application", reader)
            }
        }
        reader.endObject()
        // This check runs only after endObject, so a missing key is reported once the whole object
        // has been consumed.
        return StudentApplicationBody(
            studentApplication = studentApplication
                ?: throw Util.missingProperty("studentApplication", "student_application", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StudentApplicationBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("student_application")
        studentApplicationAdapter.toJson(writer, value.studentApplication)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(StudentApplicationBody)") }
}
