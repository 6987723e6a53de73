/*
 * Converts CouponsMergeResponse to and from JSON, using one nullable String adapter for both
 * properties. fromJson records in a mask which of the two keys appeared. It then builds the object
 * either directly or through the cached synthetic defaults constructor. toJson writes both keys
 * back in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponsMergeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponsMergeResponse>() {

    /**
     * The index order here (status 0, message 1) must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "message")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<CouponsMergeResponse>? = null

    override fun fromJson(reader: JsonReader): CouponsMergeResponse? {
        var result0: String? = null

        var result1: String? = null

        // Bit 1 stands for status and bit 2 for message. A key that appears clears its bit even
        // when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    result0 = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    result1 = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -4 is -1 with both low bits cleared, so it means both keys appeared. Otherwise
        // the defaults constructor fills each absent property with its null default, which is the
        // same value as the untouched slot.
        if (mask0 == -4) {
            return CouponsMergeResponse(
                result0,
                result1)
        } else {
            // The defaults constructor takes both strings, the int mask and a
            // DefaultConstructorMarker. It is looked up once and then reused from constructorRef.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: CouponsMergeResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(
                result0,
                result1,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponsMergeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 42 equals the length of "GeneratedJsonAdapter(CouponsMergeResponse)": 21 +
        // 20 + 1.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("CouponsMergeResponse").append(')')
        }
    }
}
