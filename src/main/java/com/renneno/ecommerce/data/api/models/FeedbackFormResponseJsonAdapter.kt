/*
 * Converts between FeedbackFormResponse and a JSON object with a single "feedback_form" key,
 * handing the nested value to the adapter Moshi supplies for FeedbackForm. When reading, unknown
 * keys are skipped and a null or absent value throws, so a parsed response always holds a
 * FeedbackForm. When writing, a null response is refused.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackFormResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackFormResponse>() {
    /**
     * Index 0 from selectName means "feedback_form"; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feedback_form")

    private val feedbackFormAdapter: JsonAdapter<FeedbackForm> =
        moshi.adapter(FeedbackForm::class.java, emptySet(), "feedbackForm")

    override fun fromJson(reader: JsonReader): FeedbackFormResponse {
        var feedbackForm: FeedbackForm? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key appears twice, the later value replaces the earlier one.
                0 -> feedbackForm = feedbackFormAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "feedbackForm", "feedback_form", reader
                )
            }
        }
        reader.endObject()
        // This is null only when the key never appeared, which is reported as a missing property
        // rather than an unexpected null.
        return FeedbackFormResponse(
            feedbackForm = feedbackForm ?: throw Util.missingProperty(
                "feedbackForm", "feedback_form", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedbackFormResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feedback_form")
        feedbackFormAdapter.toJson(writer, value.feedbackForm)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedbackFormResponse)"
}
