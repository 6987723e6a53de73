/*
 * Moshi adapter that turns JSON objects into StickerPrizeCoupon values and back, mapping the "_id"
 * key to id. Reading walks the object's names, matches each by index against the options, and
 * builds the coupon only after both fields were seen. Writing emits both keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util


class StickerPrizeCouponJsonAdapter(moshi: Moshi) : JsonAdapter<StickerPrizeCoupon>() {
    val options = JsonReader.Options.of("_id", "defaultCouponValue")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "defaultCouponValue")
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(StickerPrizeCoupon)") }

    override fun fromJson(reader: JsonReader): StickerPrizeCoupon {
        reader.beginObject()
        var id: String? = null
        // Nullable holders let the code after the loop tell a missing key from a present one. A
        // key given twice keeps its last value.
        var defaultCouponValue: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the adapter yields null for _id, the unexpectedNull error is thrown at once.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "_id", reader
                    )
                }
                1 -> {
                    // An explicit JSON null for either field fails here, before the object ends.
                    defaultCouponValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "defaultCouponValue", "defaultCouponValue", reader
                    )
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here. For example, {"_id":"a"} throws missingProperty
        // for defaultCouponValue.
        return StickerPrizeCoupon(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            defaultCouponValue = defaultCouponValue
                ?: throw Util.missingProperty("defaultCouponValue", "defaultCouponValue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StickerPrizeCoupon?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("defaultCouponValue")
        intAdapter.toJson(writer, value.defaultCouponValue)
        writer.endObject()
    }
}
