/*
 * Converts WelbeNixQrResponse to and from a JSON object with the keys session and status. The
 * nested session object is handed to a WelbeNixQrSession adapter obtained from Moshi, and status
 * uses a String adapter. Both keys must be present and non-null, or fromJson throws. toJson always
 * writes both keys, session first.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WelbeNixQrResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WelbeNixQrResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "session",
        "status",
    )

    /**
     * Resolved from Moshi when this adapter is built, so Moshi must be able to supply a
     * WelbeNixQrSession adapter at that point.
     */
    private val sessionAdapter: JsonAdapter<WelbeNixQrSession> =
        moshi.adapter(WelbeNixQrSession::class.java, emptySet(), "session")

    private val statusAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): WelbeNixQrResponse {
        var session: WelbeNixQrSession? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The session adapter reads the entire nested object. A null from it, meaning a
                // JSON null, throws here. If session appears twice, the later object replaces the
                // earlier one.
                0 ->
                    session = sessionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "session",
                            "session",
                            reader,
                        )
                1 ->
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )
                -1 -> {
                    // Unknown keys and their values are dropped without any error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught here, after endObject, so a response without status is rejected
        // only once the whole object has been read.
        return WelbeNixQrResponse(
            session = session
                ?: throw Util.missingProperty(
                    "session",
                    "session",
                    reader,
                ),
            status = status
                ?: throw Util.missingProperty(
                    "status",
                    "status",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: WelbeNixQrResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session")
        sessionAdapter.toJson(writer, value.session)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("WelbeNixQrResponse")
        append(')')
    }
}
