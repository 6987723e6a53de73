/*
 * Converts AddressArea to and from JSON with three keys, each of which may be null or absent.
 * fromJson fills locals from the known keys and skips any others. toJson writes the three keys in
 * a fixed order. One nullable string adapter serves both code and label.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressAreaJsonAdapter(moshi: Moshi) : JsonAdapter<AddressArea>() {
    /**
     * This order must match the 0, 1 and 2 branches, because selectName returns the position of
     * the matched key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "label", "region_id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * The boxed Integer type lets a JSON null or a missing region_id be held as null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "regionId")

    override fun fromJson(reader: JsonReader): AddressArea {
        reader.beginObject()
        var code: String? = null
        var label: String? = null
        var regionId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                }

                1 -> {
                    label = stringAdapter.fromJson(reader)
                }

                2 -> {
                    regionId = integerAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unknown key returns -1, and skipping its value keeps the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required, so reading {} gives an AddressArea whose fields are all null.
        return AddressArea(
            code = code,
            label = label,
            regionId = regionId,
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressArea?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("region_id")
        integerAdapter.toJson(writer, value.regionId)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(33).run {
        append("GeneratedJsonAdapter(AddressArea)")
        toString()
    }
}
