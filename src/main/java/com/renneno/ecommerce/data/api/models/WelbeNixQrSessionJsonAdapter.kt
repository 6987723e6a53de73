/*
 * Converts WelbeNixQrSession to and from a JSON object with five string keys. fromJson reads the
 * keys in any order, stores each one by its options index and ignores unknown keys. After closing
 * the object it builds the session only if all five were found. toJson writes the five keys in a
 * fixed order. All fields share one String adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WelbeNixQrSessionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WelbeNixQrSession>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createdAt",
        "qrCode",
        "state",
        "updatedAt",
        "user",
    )

    /**
     * Obtained from Moshi once and shared by all five fields, since each one is a plain non-null
     * String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): WelbeNixQrSession {
        var createdAt: String? = null
        var qrCode: String? = null
        var state: String? = null
        var updatedAt: String? = null
        var user: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow the order of options: 0 is createdAt, 1 qrCode, 2 state, 3
            // updatedAt and 4 user. Adding or reordering a key in options needs the same change
            // here.
            when (reader.selectName(options)) {
                // A JSON null throws immediately, with the property name and the reader's path.
                0 ->
                    createdAt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "createdAt",
                            "createdAt",
                            reader,
                        )
                1 ->
                    qrCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "qrCode",
                            "qrCode",
                            reader,
                        )
                2 ->
                    state = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "state",
                            "state",
                            reader,
                        )
                3 ->
                    updatedAt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "updatedAt",
                            "updatedAt",
                            reader,
                        )
                4 ->
                    user = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "user",
                            "user",
                            reader,
                        )
                -1 -> {
                    // Skipping lets unrecognized keys pass without breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so when several keys are missing the exception names
        // the first one, for example createdAt before user.
        return WelbeNixQrSession(
            createdAt = createdAt
                ?: throw Util.missingProperty(
                    "createdAt",
                    "createdAt",
                    reader,
                ),
            qrCode = qrCode
                ?: throw Util.missingProperty(
                    "qrCode",
                    "qrCode",
                    reader,
                ),
            state = state
                ?: throw Util.missingProperty(
                    "state",
                    "state",
                    reader,
                ),
            updatedAt = updatedAt
                ?: throw Util.missingProperty(
                    "updatedAt",
                    "updatedAt",
                    reader,
                ),
            user = user
                ?: throw Util.missingProperty(
                    "user",
                    "user",
                    reader,
                ),
        )
    }

    /**
     * The output keys match the input names exactly, so a toJson result read back through fromJson
     * gives an equal session.
     */
    override fun toJson(writer: JsonWriter, value: WelbeNixQrSession?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("qrCode")
        stringAdapter.toJson(writer, value.qrCode)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("user")
        stringAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    /**
     * Returns a fixed label with the model name, independent of any instance state.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("WelbeNixQrSession")
        append(')')
    }
}
