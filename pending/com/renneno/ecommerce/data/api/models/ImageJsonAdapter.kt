package com.renneno.ecommerce.data.api.models

import l40.e0_2
import l40.s_2
import l40.v_2
import l40.y_2

import sl.x_2

class ImageJsonAdapter(moshi: e0_2) : s_2<Image>() {
    val options = nf.s_2.G("url")
    val stringAdapter: s_2<String?> = moshi.b(String::class.java, emptySet(), "url")
    override fun toString(): String = x_2.e(27, "GeneratedJsonAdapter(Image)")

    override fun b(reader: v_2): Image {
        reader.m()
        // url stays null if the key is missing, and a repeated key keeps the last value.
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.K(options)) {
                0 -> url = stringAdapter.b(reader)
                -1 -> {
                    // Unknown names are skipped along with their values.
                    reader.V()
                    reader.y()
                }
            }
        }
        reader.x()
        return Image(url)
    }

    override fun f(writer: y_2, value: Image?) {
        if (value == null) {
            // Null cannot be written here. Otherwise the url key is always written, even when url
            // is null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.m()
        writer.B("url")
        stringAdapter.f(writer, value.url)
        writer.q()
    }
}
