/*
 * Reads and writes a CouponImageData as a JSON object whose single "fileUrl" key must be present
 * and non-null, using the String adapter taken from Moshi at construction. Unknown keys are read
 * past and dropped.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponImageDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CouponImageData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("fileUrl")

    private val fileUrlAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "fileUrl",
        )

    override fun fromJson(reader: JsonReader): CouponImageData {
        var fileUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "fileUrl". A null value fails here with its key named, and an absent key
            // fails later in the constructor call.
            when (reader.selectName(options)) {
                0 -> fileUrl =
                    fileUrlAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("fileUrl", "fileUrl", reader)

                -1 -> {
                    // The unmatched name is still pending after selectName, so it has to be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CouponImageData(
            fileUrl = fileUrl ?: throw Util.missingProperty("fileUrl", "fileUrl", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CouponImageData?,
    ) {
        // Nulls are rejected; use nullSafe() to write them.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("fileUrl")
        fileUrlAdapter.toJson(
            writer,
            value.fileUrl,
        )
        writer.endObject()
    }

    /**
     * 37 matches the length of the built text.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("CouponImageData").append(')')
        }
}
