/*
 * Converts Fabric to and from a JSON object with the keys label and percentage. fromJson takes
 * keys in any order and skips unknown keys. It throws on a null value or a missing key. toJson
 * writes label and then percentage.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FabricJsonAdapter(moshi: Moshi) : JsonAdapter<Fabric>() {
    private val options = JsonReader.Options.of("label", "percentage")
    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    /**
     * Int::class.javaPrimitiveType asks Moshi for the primitive int adapter. That adapter reads a
     * JSON number such as 40 and rejects a fractional value such as 40.5.
     */
    private val percentageAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "percentage")

    override fun fromJson(reader: JsonReader): Fabric {
        var label: String? = null
        // percentage is boxed here so that null can mark a key not yet seen, kept distinct from a
        // real value of 0.
        var percentage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> percentage = percentageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage", "percentage", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Fabric(label ?: throw Util.missingProperty("label", "label", reader), percentage ?: throw Util.missingProperty("percentage", "percentage", reader))
    }

    override fun toJson(writer: JsonWriter, value: Fabric?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("percentage")
        percentageAdapter.toJson(writer, value.percentage)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Fabric)"
}
