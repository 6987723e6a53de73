/*
 * Converts DashboardContainersPagination to and from a JSON object with four integer keys. A
 * single Int adapter serves all four fields. fromJson skips unknown keys and rejects a null or
 * missing value for any field. toJson writes the keys in the order page_size, current_page, pages,
 * objects.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

public class DashboardContainersPaginationJsonAdapter(moshi: Moshi) :
    JsonAdapter<DashboardContainersPagination>() {
    private val options: Options = Options.of("page_size", "current_page",
        "pages", "objects")

    /**
     * Shared by all four fields, even though it was requested under the name pageSize.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageSize")

    override fun toString(): String {
        // Capacity 51 is the exact length of
        // "GeneratedJsonAdapter(DashboardContainersPagination)": 20 + 1 + 29 + 1.
        return buildString(51) {
            append("GeneratedJsonAdapter")
            append('(')
            append("DashboardContainersPagination")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DashboardContainersPagination {
        var pageSize: Int? = null
        var currentPage: Int? = null
        var pages: Int? = null
        var objects: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Example: {"page_size":20,"current_page":1,"pages":3,"objects":55} fills all four
                // variables, while "pages": null stops parsing at this key.
                0 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "page_size",
                    reader)
                1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
                    "current_page", reader)
                2 -> pages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages", reader)
                3 -> objects = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objects", "objects",
                    reader)
            }
        }
        reader.endObject()
        // The fields are checked in order, so if several keys are absent, the error names the
        // first missing one, starting with page_size.
        return DashboardContainersPagination(
            pageSize = pageSize ?: throw Util.missingProperty("pageSize", "page_size", reader),
            currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page", reader),
            pages = pages ?: throw Util.missingProperty("pages", "pages", reader),
            objects = objects ?: throw Util.missingProperty("objects", "objects", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DashboardContainersPagination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page_size")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("current_page")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("pages")
        intAdapter.toJson(writer, value_.pages)
        writer.name("objects")
        intAdapter.toJson(writer, value_.objects)
        writer.endObject()
    }
}
