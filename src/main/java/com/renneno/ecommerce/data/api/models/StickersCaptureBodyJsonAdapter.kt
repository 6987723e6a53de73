/*
 * Converts StickersCaptureBody to and from a JSON object holding one required qrCode string; other
 * keys are skipped on read and only qrCode is written.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StickersCaptureBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickersCaptureBody>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("qrCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): StickersCaptureBody {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A qrCode of JSON null fails here via unexpectedNull, naming the property code
                // and the key qrCode.
                0 -> {
                    // code
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "qrCode", reader)
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // code is still null only when qrCode never appeared, which fails via missingProperty; a
        // repeated key keeps its last value.
        return StickersCaptureBody(
            code = code ?: throw Util.missingProperty("code", "qrCode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: StickersCaptureBody?) {
        // Null input is rejected; wrap with nullSafe() to write a null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("qrCode")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"StickersCaptureBody"})"
    }
}
