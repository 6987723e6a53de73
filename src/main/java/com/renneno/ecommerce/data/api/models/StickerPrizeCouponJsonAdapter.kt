package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Moshi as e0_2
import com.squareup.moshi.JsonAdapter as s_2
import com.squareup.moshi.JsonReader as v_2
import com.squareup.moshi.JsonWriter as y_2

import com.squareup.moshi.internal.Util as e_2


class StickerPrizeCouponJsonAdapter(moshi: e0_2) : s_2<StickerPrizeCoupon>() {
    val options = v_2.Options.of("_id", "defaultCouponValue")
    val stringAdapter: s_2<String> = moshi.adapter(String::class.java, emptySet(), "id")
    val intAdapter: s_2<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "defaultCouponValue")
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(StickerPrizeCoupon)") }

    override fun fromJson(reader: v_2): StickerPrizeCoupon {
        reader.beginObject()
        // Nullable locals record whether each required key was seen, and a repeated key overwrites
        // the earlier value.
        var id: String? = null
        var defaultCouponValue: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the adapter yields null for _id, the unexpectedNull error is thrown at once.
                    id = stringAdapter.fromJson(reader) ?: throw e_2.unexpectedNull(
                        "id", "_id", reader
                    )
                }
                1 -> {
                    defaultCouponValue = intAdapter.fromJson(reader) ?: throw e_2.unexpectedNull(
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
        // Missing keys are reported only after the whole object has been read, naming both the
        // property and the JSON key.
        return StickerPrizeCoupon(
            id = id ?: throw e_2.missingProperty("id", "_id", reader),
            defaultCouponValue = defaultCouponValue
                ?: throw e_2.missingProperty("defaultCouponValue", "defaultCouponValue", reader)
        )
    }

    override fun toJson(writer: y_2, value: StickerPrizeCoupon?) {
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
