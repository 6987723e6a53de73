/*
 * Reads and writes a FaqVoteComment as a JSON object with one string field, "comment". fromJson
 * skips unknown keys and fails if that field is missing or null; toJson refuses a null value.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqVoteCommentJsonAdapter(moshi: Moshi) : JsonAdapter<FaqVoteComment?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment")
    private val commentAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "comment")

    override fun fromJson(reader: JsonReader): FaqVoteComment? {
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, whereas an absent key only fails
                // after the object is closed.
                0 -> comment = commentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "comment", "comment", reader
                )
                -1 -> {
                    // Both the name and its value must be skipped so the reader stays positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FaqVoteComment(
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FaqVoteComment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        commentAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FaqVoteComment)"
    }
}
