/*
 * Converts between a JSON object keyed total_pages, page_size and current_page and a
 * ReviewResultPageInfo value. fromJson streams over the object, matches keys against the prepared
 * options and reads every value through one shared Int adapter. It builds the model only after all
 * three fields were seen. toJson writes the same three keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewResultPageInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReviewResultPageInfo>() {

    /**
     * The index order here is what selectName returns, so the when branches in fromJson must stay
     * in step with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("total_pages", "page_size", "current_page")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "totalPages"
    )

    override fun fromJson(reader: JsonReader): ReviewResultPageInfo {
        // These nullable locals record whether each key appeared; a repeated key simply overwrites
        // the earlier value.
        var totalPages: Int? = null
        var pageSize: Int? = null
        var currentPage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields -1 for any key not in options, so an extra key such as "has_next"
            // is skipped together with its value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key fails later
                // through missingProperty.
                0 -> totalPages = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalPages", "total_pages", reader)

                1 -> pageSize = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageSize", "page_size", reader)

                2 -> currentPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPage", "current_page", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor argument order, so if the object has none of
        // them, total_pages is the one reported.
        return ReviewResultPageInfo(
            totalPages = totalPages ?: throw Util.missingProperty(
                "totalPages", "total_pages", reader
            ),
            pageSize = pageSize ?: throw Util.missingProperty(
                "pageSize", "page_size", reader
            ),
            currentPage = currentPage ?: throw Util.missingProperty(
                "currentPage", "current_page", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewResultPageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_pages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("page_size")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("current_page")
        intAdapter.toJson(writer, value_.currentPage)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ReviewResultPageInfo").append(')')
    }
}
