/*
 * Converts FaqVoteBody to and from a JSON object with one key, "vote", whose value is handled by
 * the adapter the Moshi instance supplies for FaqVoteComment. fromJson ignores any other keys but
 * requires "vote" to be present and non-null. toJson writes exactly that one key, so
 * {"vote":{"comment":"ok"}} reads as FaqVoteBody(FaqVoteComment("ok")) and writes back to the same
 * shape.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqVoteBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FaqVoteBody>() {

    /**
     * selectName returns 0 for "vote" and -1 for everything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vote")

    private val voteCommentAdapter: JsonAdapter<FaqVoteComment> = moshi.adapter(FaqVoteComment::class.java,
        emptySet(), "vote")

    override fun fromJson(reader: JsonReader): FaqVoteBody {
        var vote: FaqVoteComment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips both the name and the value of any other key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit "vote": null throws here, while {} passes through the loop and
                    // fails at construction with a missing-property error.
                    vote = voteCommentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vote", "vote",
                        reader)
                }
            }
        }
        reader.endObject()
        return FaqVoteBody(
            vote = vote ?: throw Util.missingProperty("vote", "vote", reader)
        )
    }

    /**
     * A null input is rejected; the nullSafe() wrapper is needed in order to write null.
     */
    override fun toJson(writer: JsonWriter, value_: FaqVoteBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vote")
        voteCommentAdapter.toJson(writer, value_.vote)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 33 is exactly the length of the returned text.
        return buildString(33) { append("GeneratedJsonAdapter(FaqVoteBody)") }
    }
}
