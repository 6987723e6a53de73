/*
 * Maps WearFitEvent to and from a JSON object whose names differ from two of the Kotlin
 * properties: last_3d_ar_viewed_at and wearfit_kind. The reader collects the three values in any
 * order and skips unknown names. It builds the event only when all three are present and non-null.
 * The writer emits the three names in a fixed order. One String adapter handles both sku and
 * wearfit_kind, and a primitive long adapter handles last_3d_ar_viewed_at.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class WearFitEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WearFitEvent>() {
    /**
     * selectName returns the indices 0, 1 and 2 in this order, and these must stay in step with
     * the when branches below.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "sku",
        "last_3d_ar_viewed_at",
        "wearfit_kind"
    )

    private val skuAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * javaPrimitiveType asks for the adapter for primitive long, which matches the non-null Long
     * property.
     */
    private val last3dArViewedAtAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "last3dArViewedAt")

    override fun fromJson(reader: JsonReader): WearFitEvent {
        var sku: String? = null
        var last3dArViewedAt: Long? = null
        var wearFitKind: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sku = skuAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sku", "sku", reader
                    )
                }
                1 -> {
                    // The error names both the Kotlin property and the JSON name, so a failure
                    // reports last3dArViewedAt together with last_3d_ar_viewed_at.
                    last3dArViewedAt = last3dArViewedAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "last3dArViewedAt", "last_3d_ar_viewed_at", reader
                    )
                }
                2 -> {
                    wearFitKind = skuAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "wearFitKind", "wearfit_kind", reader
                    )
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"sku":"A","wearfit_kind":"B"}, the loop ends with last3dArViewedAt still
        // null, so construction throws missingProperty for that field.
        return WearFitEvent(
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            last3dArViewedAt = last3dArViewedAt ?: throw Util.missingProperty("last3dArViewedAt", "last_3d_ar_viewed_at", reader),
            wearFitKind = wearFitKind ?: throw Util.missingProperty("wearFitKind", "wearfit_kind", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WearFitEvent?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("sku")
        skuAdapter.toJson(writer, value_.sku)

        writer.name("last_3d_ar_viewed_at")
        last3dArViewedAtAdapter.toJson(writer, value_.last3dArViewedAt)

        writer.name("wearfit_kind")
        skuAdapter.toJson(writer, value_.wearFitKind)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WearFitEvent)"
    }
}
