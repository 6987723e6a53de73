/*
 * Moshi adapter for SubscriptionUsedCode. fromJson records which of the two properties appeared by
 * clearing bits in a mask and skips unknown names. It calls the primary constructor only when both
 * properties were present. Otherwise it looks up the Kotlin default-arguments constructor once by
 * reflection, caches it, and passes the mask so that absent properties take their declared
 * defaults. toJson writes both properties in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionUsedCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionUsedCode>() {

    private val options: JsonReader.Options = JsonReader.Options.of("shouldAwardWelcomeCoupon", "code")

    private val shouldAwardWelcomeCouponAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldAwardWelcomeCoupon")

    private val codeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile
    private var cachedConstructor: Constructor<SubscriptionUsedCode>? = null

    override fun fromJson(reader: JsonReader): SubscriptionUsedCode {
        reader.beginObject()
        var shouldAwardWelcomeCoupon: Boolean? = null
        var code: String? = null
        // A set bit means that property was absent and its default value applies
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shouldAwardWelcomeCoupon = shouldAwardWelcomeCouponAdapter.fromJson(reader)
                    // Clearing bit 0 (value 1) turns -1 into -2; if this name never appears, its
                    // bit stays set and the constructor uses false.
                    mask = mask and 1.inv()
                }

                1 -> {
                    code = codeAdapter.fromJson(reader)
                    // Clearing bit 1 (value 2): once both names are seen, -1 with bits 0 and 1
                    // cleared is -4.
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -4 means no default is needed; a JSON null still arrives as null here and does
        // not become false.
        return if (mask == -4) {
            SubscriptionUsedCode(shouldAwardWelcomeCoupon, code)
        } else {
            val localConstructor: Constructor<SubscriptionUsedCode> = cachedConstructor
                ?: SubscriptionUsedCode::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }
            // For example, when only code is present the mask is -3, so the constructor puts false
            // in place of the null shouldAwardWelcomeCoupon.
            localConstructor.newInstance(shouldAwardWelcomeCoupon, code, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionUsedCode?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shouldAwardWelcomeCoupon")
        shouldAwardWelcomeCouponAdapter.toJson(writer, value.shouldAwardWelcomeCoupon)
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(SubscriptionUsedCode)") }
}
