/*
 * Converts CancelOrderRequest to and from a JSON object with a single required reason_id key.
 * Because the class declares no default values, fromJson needs no bitmask and calls the
 * constructor directly after the loop.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelOrderRequestJsonAdapter constructor(
    moshi: Moshi,
) : JsonAdapter<CancelOrderRequest>() {
    private val options = Options.of("reason_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "reasonId",
    )

    override fun toString(): String = StringBuilder(40)
        .append("GeneratedJsonAdapter(")
        .append("CancelOrderRequest")
        .append(')')
        .toString()

    /**
     * A JSON null for reason_id fails immediately with unexpectedNull, a missing key fails after
     * endObject with missingProperty, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): CancelOrderRequest? {
        var reasonId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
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
            }
        }

        reader.endObject()
        return CancelOrderRequest(
            reasonId = reasonId ?: throw Util.missingProperty(
                "reasonId",
                "reason_id",
                reader,
            ),
        )
    }

    /**
     * Refuses a null request and writes exactly one key, reason_id, as an integer.
     */
    override fun toJson(writer: JsonWriter, value_: CancelOrderRequest?) {
        value_
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        writer.beginObject()
        writer.name("reason_id")
        intAdapter.toJson(writer, value_.reasonId)
        writer.endObject()
    }
}
