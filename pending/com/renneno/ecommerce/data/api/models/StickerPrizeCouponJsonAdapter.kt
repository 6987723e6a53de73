package com.renneno.ecommerce.data.api.models

import l40.e0_2
import l40.s_2
import l40.v_2
import l40.y_2

import n40.e_2

import sl.x_2

class StickerPrizeCouponJsonAdapter(moshi: e0_2) : s_2<StickerPrizeCoupon>() {
    val options = nf.s_2.G("_id", "defaultCouponValue")
    val stringAdapter: s_2<String> = moshi.b(String::class.java, emptySet(), "id")
    val intAdapter: s_2<Int> = moshi.b(Int::class.javaPrimitiveType!!, emptySet(), "defaultCouponValue")
    override fun toString(): String = x_2.e(40, "GeneratedJsonAdapter(StickerPrizeCoupon)")

    override fun b(reader: v_2): StickerPrizeCoupon {
        reader.m()
        // Nullable locals record whether each required key was seen, and a repeated key overwrites
        // the earlier value.
        var id: String? = null
        var defaultCouponValue: Int? = null

        while (reader.hasNext()) {
            when (reader.K(options)) {
                0 -> {
                    // If the adapter yields null for _id, the e_2.l error is thrown at once.
                    id = stringAdapter.b(reader) ?: throw e_2.l(
                        "id", "_id", reader
                    )
                }
                1 -> {
                    defaultCouponValue = intAdapter.b(reader) ?: throw e_2.l(
                        "defaultCouponValue", "defaultCouponValue", reader
                    )
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.V()
                    reader.y()
                }
            }
        }
        reader.x()
        // Missing keys are reported only after the whole object has been read, naming both the
        // property and the JSON key.
        return StickerPrizeCoupon(
            id = id ?: throw e_2.f("id", "_id", reader),
            defaultCouponValue = defaultCouponValue
                ?: throw e_2.f("defaultCouponValue", "defaultCouponValue", reader)
        )
    }

    override fun f(writer: y_2, value: StickerPrizeCoupon?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.m()
        writer.B("_id")
        stringAdapter.f(writer, value.id)
        writer.B("defaultCouponValue")
        x_2.w(value.defaultCouponValue, intAdapter, writer)
    }
}
