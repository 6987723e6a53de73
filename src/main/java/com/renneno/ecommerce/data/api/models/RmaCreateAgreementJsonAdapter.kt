/*
 * Maps a JSON object with the keys checked and id to RmaCreateAgreement and back. fromJson accepts
 * the keys in any order and skips unknown ones. It rejects both null values and missing keys,
 * since neither field has a default. toJson always writes both keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RmaCreateAgreementJsonAdapter(moshi: Moshi) : JsonAdapter<RmaCreateAgreement>() {

    private val options: JsonReader.Options = JsonReader.Options.of("checked", "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "checked"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): RmaCreateAgreement {
        var checked: Boolean? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both model fields are non-null, so a JSON null cannot be stored and is reported
                // with the Kotlin and JSON names.
                0 -> checked = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("checked", "checked", reader)

                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises missingProperty; for example,
        // {"checked":true} fails on id.
        return RmaCreateAgreement(
            checked = checked ?: throw Util.missingProperty("checked", "checked", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RmaCreateAgreement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checked")
        booleanAdapter.toJson(writer, value_.checked)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the exact length of "GeneratedJsonAdapter(RmaCreateAgreement)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RmaCreateAgreement").append(')')
    }
}
