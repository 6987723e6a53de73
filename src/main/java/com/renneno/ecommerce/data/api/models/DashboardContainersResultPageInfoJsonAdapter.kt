/*
 * Reads and writes a JSON object holding a single required "pagination" object, handing the nested
 * value to Moshi's adapter for DashboardContainersPagination. Unknown keys are skipped.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DashboardContainersResultPageInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardContainersResultPageInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("pagination")

    private val paginationAdapter: JsonAdapter<DashboardContainersPagination> =
        moshi.adapter(
            DashboardContainersPagination::class.java,
            emptySet(),
            "pagination",
        )

    override fun fromJson(reader: JsonReader): DashboardContainersResultPageInfo {
        var pagination: DashboardContainersPagination? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here, naming both the property and the JSON key; a
                // repeated key overwrites the earlier value.
                0 ->
                    pagination =
                        paginationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "pagination" never appeared, the local is still null and missingProperty throws after
        // the object has been fully consumed.
        return DashboardContainersResultPageInfo(
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DashboardContainersResultPageInfo?,
    ) {
        // Null values are rejected here; callers that need null output must use the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.endObject()
    }

    /**
     * 55 is the exact output length: 21 for the prefix, 33 for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("DashboardContainersResultPageInfo").append(')')
    }
}
