/*
 * Moshi adapter that reads and writes AttachmentInput as a JSON object with fileName and
 * fileContent. Both fields share one string adapter and both are required: a JSON null fails at
 * its key, and a key that never appears fails after the object is closed.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as v_2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class AttachmentInputJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentInput>() {
    /**
     * selectName returns 0 for fileName and 1 for fileContent, matching the when branches, and -1
     * for any other key.
     */
    private val options: Options = Options.of(
        "fileName",
        "fileContent"
    )

    /**
     * One non-null string adapter serves both fields; the fileName argument is only the name used
     * in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "fileName"
    )

    override fun fromJson(reader: v_2): AttachmentInput {
        reader.beginObject()
        var fileName: String? = null
        var fileContent: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
                        "fileName", reader)
                1 -> fileContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileContent",
                        "fileContent", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // fileName is checked first, so when both keys are missing the error names fileName.
        return AttachmentInput(
            fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
            fileContent = fileContent ?: throw Util.missingProperty("fileContent", "fileContent", reader)
        )
    }

    /**
     * Null is rejected; wrap the adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value_: AttachmentInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.fileName)
        writer.name("fileContent")
        stringAdapter.toJson(writer, value_.fileContent)
        writer.endObject()
    }

    /**
     * The capacity 37 equals the result's length: 21 characters of prefix, 15 of type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AttachmentInput").append(')')
    }
}
