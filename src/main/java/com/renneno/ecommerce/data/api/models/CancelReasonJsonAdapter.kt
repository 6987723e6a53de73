/*
 * Converts CancelReason to and from a JSON object holding reason_id and reason, both required and
 * non-null. fromJson collects each value into a nullable local and rejects explicit nulls as they
 * are read. Once the object is closed, it checks for missing keys and calls the constructor
 * directly. toJson writes the two keys in that same order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelReasonJsonAdapter constructor(
    moshi: Moshi,
) : JsonAdapter<CancelReason>() {
    private val options = Options.of("reason_id", "reason")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "reasonId",
    )

    /**
     * Non-null String type; the null check on its result below turns a JSON null reason into an
     * error instead of a null field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reason",
    )

    override fun toString(): String = StringBuilder(34)
        .append("GeneratedJsonAdapter(")
        .append("CancelReason")
        .append(')')
        .toString()

    /**
     * Example: {"reason_id": 3} parses the id, then fails at construction with missingProperty for
     * reason, while {"reason_id": 3, "reason": null} fails earlier, during reading.
     */
    override fun fromJson(reader: JsonReader): CancelReason? {
        var reasonId: Int? = null
        var reason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Key order in the JSON does not matter; duplicates overwrite earlier values and
            // unknown keys are skipped below.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "reasonId",
                            "reason_id",
                            reader,
                        )
                    reasonId = value
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "reason",
                            "reason",
                            reader,
                        )
                    reason = value
                }
            }
        }

        reader.endObject()
        return CancelReason(
            reasonId = reasonId ?: throw Util.missingProperty(
                "reasonId",
                "reason_id",
                reader,
            ),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancelReason?) {
        value_
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        writer.beginObject()
        writer.name("reason_id")
        intAdapter.toJson(writer, value_.reasonId)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
