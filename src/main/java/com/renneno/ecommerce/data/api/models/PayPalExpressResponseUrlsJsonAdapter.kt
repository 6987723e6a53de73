/*
 * Reads and writes PayPalExpressResponseUrls as a JSON object with two required string keys, start
 * and edit. Both fields share one non-null string adapter. fromJson matches keys by their index in
 * the options table and skips anything else. It builds the object only once both keys have been
 * read with non-null values.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayPalExpressResponseUrlsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayPalExpressResponseUrls>() {

    private val options: JsonReader.Options = JsonReader.Options.of("start", "edit")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "start")

    override fun fromJson(reader: JsonReader): PayPalExpressResponseUrls {
        var start: String? = null
        var edit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    start = stringAdapter.fromJson(reader)
                    // A null value for start is an error right away, even if the object would
                    // otherwise be complete.
                    if (start == null) {
                        throw Util.unexpectedNull("start", "start", reader)
                    }
                }
                1 -> {
                    edit = stringAdapter.fromJson(reader)
                    if (edit == null) {
                        throw Util.unexpectedNull("edit", "edit", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point with a key unread throws via missingProperty; a repeated key keeps
        // its last value.
        return PayPalExpressResponseUrls(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            edit = edit ?: throw Util.missingProperty("edit", "edit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayPalExpressResponseUrls?) {
        // Rejects null input; nullSafe() is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("edit")
        stringAdapter.toJson(writer, value_.edit)
        writer.endObject()
    }

    /**
     * 47 is the exact label length: 21 for the prefix, 25 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PayPalExpressResponseUrls").append(')')
    }
}
