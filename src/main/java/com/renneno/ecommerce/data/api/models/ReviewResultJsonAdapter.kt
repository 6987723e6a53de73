/*
 * Reads and writes a ReviewResult as a JSON object with the keys "items" and "page_info", handing
 * each value to a Moshi adapter for the list of reviews or for the page info. fromJson walks the
 * object's names once and builds the result only after the object closes, so both keys must be
 * present and non-null. toJson writes both keys in a fixed order and refuses a null value.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReviewResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewResult>() {
    /**
     * selectName returns 0 for "items", 1 for "page_info" and -1 for any other name, which is how
     * the when below picks a branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "page_info")

    private val listOfReviewAdapter: JsonAdapter<List<Review>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Review::class.java), emptySet(), "items")

    private val reviewResultPageInfoAdapter: JsonAdapter<ReviewResultPageInfo> =
        moshi.adapter(ReviewResultPageInfo::class.java, emptySet(), "pageInfo")

    override fun fromJson(reader: JsonReader): ReviewResult {
        var items: List<Review>? = null
        var pageInfo: ReviewResultPageInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once; if a key appears twice, the later value
                // overwrites the earlier one.
                0 -> items = listOfReviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                1 -> pageInfo = reviewResultPageInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageInfo", "page_info", reader)
                -1 -> {
                    // An unknown name is skipped together with its value, so the reader stays on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared raises missingProperty, which differs from the unexpectedNull
        // raised above for an explicit null.
        return ReviewResult(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "page_info", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewResult?) {
        // Null values are refused here; a caller who needs them wraps the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfReviewAdapter.toJson(writer, value_.items)
        writer.name("page_info")
        reviewResultPageInfoAdapter.toJson(writer, value_.pageInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(ReviewResult)") }
}
