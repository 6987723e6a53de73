/*
 * Converts FriendReferralNotifyResponse to and from a JSON object with the single key
 * anyActivityCreated. fromJson skips every other key and fails if the flag is missing or null.
 * toJson writes the flag back under the same name.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FriendReferralNotifyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FriendReferralNotifyResponse>() {

    private val options = JsonReader.Options.of(
        "anyActivityCreated",
    )

    /**
     * Boolean::class.java is Java's primitive boolean class, and Moshi has a built-in adapter for
     * it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "anyActivityCreated",
    )

    override fun fromJson(reader: JsonReader): FriendReferralNotifyResponse {
        var anyActivityCreated: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null fails
                    // at once instead of being treated as absent.
                    anyActivityCreated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "anyActivityCreated",
                        "anyActivityCreated",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The flag has no default, so an object like {} throws missingProperty here rather than
        // yielding false.
        return FriendReferralNotifyResponse(
            anyActivityCreated = anyActivityCreated ?: throw Util.missingProperty(
                "anyActivityCreated",
                "anyActivityCreated",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FriendReferralNotifyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The object is always written with exactly one key, whatever extra keys were present when
        // it was read.
        writer.beginObject()
        writer.name("anyActivityCreated")
        booleanAdapter.toJson(writer, value_.anyActivityCreated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FriendReferralNotifyResponse)"
}
