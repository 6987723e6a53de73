/*
 * Reads and writes Technology as a JSON object with three required string keys. Every field is
 * required and has no default, so fromJson needs no mask or reflection. It rejects a JSON null for
 * any field as soon as that value is read, and rejects a missing key after the object ends. toJson
 * writes the three keys in a fixed order using the same string adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TechnologyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Technology>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "pictogram", "label",
        "description"
    )

    /**
     * One non-null String adapter serves all three fields. The "pictogram" name is only used in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "pictogram"
    )

    override fun fromJson(reader: JsonReader): Technology {
        var pictogram: String? = null
        var label: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws at once, naming the field and the reader's path, so none
                    // of the locals is ever set to null by a read.
                    pictogram = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pictogram", "pictogram", reader
                        )
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "label", reader)
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "description", "description", reader
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, so extra fields sent by the server do not cause a
                    // failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, so missingProperty is
        // thrown. The first missing field, in pictogram, label, description order, is the one
        // reported.
        return Technology(
            pictogram = pictogram ?: throw Util.missingProperty(
                "pictogram", "pictogram",
                reader
            ),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            description = description ?: throw Util.missingProperty(
                "description", "description", reader
            )
        )
    }

    /**
     * Null values are not accepted here and must be wrapped with nullSafe() to write nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: Technology?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pictogram")
        stringAdapter.toJson(writer, value_.pictogram)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Technology)"
}
