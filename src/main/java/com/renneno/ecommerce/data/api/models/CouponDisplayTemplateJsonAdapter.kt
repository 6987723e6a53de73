/*
 * Converts a CouponDisplayTemplate to and from a JSON object with one required "label" key,
 * passing the value to the enum adapter that the Moshi instance supplies. fromJson and toJson
 * share the option table and that adapter, which are both built once in the constructor.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponDisplayTemplateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CouponDisplayTemplate>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("label")

    private val labelAdapter: JsonAdapter<CouponDisplayTemplateType> =
        moshi.adapter(
            CouponDisplayTemplateType::class.java,
            emptySet(),
            "label",
        )

    override fun fromJson(reader: JsonReader): CouponDisplayTemplate {
        var label: CouponDisplayTemplateType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "label" and -1 for any other key. A JSON null label throws
            // straight away, while a missing label throws only after the object is closed.
            when (reader.selectName(options)) {
                0 -> label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "label",
                    "label",
                    reader,
                )

                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // first and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CouponDisplayTemplate(
            label = label ?: throw Util.missingProperty("label", "label", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CouponDisplayTemplate?,
    ) {
        // A null model is refused here; an adapter wrapped with nullSafe() writes JSON null
        // instead of calling this.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(
            writer,
            value.label,
        )
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact length of the resulting text.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("CouponDisplayTemplate").append(')')
        }
}
