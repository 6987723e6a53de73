/*
 * Reads and writes PromoRule as a JSON object with one optional key, coupon_code. fromJson notes
 * in a mask whether the key appeared. If it did, the constructor is called directly. If not, a
 * defaults constructor is found by reflection once, cached, and given the mask so couponCode takes
 * its default. toJson always writes the key, even when the value is null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class PromoRuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoRule>() {

    private val options: JsonReader.Options = JsonReader.Options.of("coupon_code")

    private val couponCodeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "couponCode")

    @Volatile
    private var constructorRef: Constructor<PromoRule>? = null

    /**
     * 31 is the exact length: 21 for the prefix, 9 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PromoRule").append(')')
    }

    override fun fromJson(reader: JsonReader): PromoRule {
        var couponCode: String? = null
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    couponCode = couponCodeAdapter.fromJson(reader)
                    // Assigning the mask gives the same value as clearing the bit, because only
                    // bit 0 is tracked. An explicit null still counts as present.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no coupon_code key the mask stays -1, so the else branch runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return PromoRule(
                    couponCode = couponCode
            )
        } else {
            val localConstructor: Constructor<PromoRule> = this.constructorRef ?:
                    PromoRule::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which parameters to default, and the null fills the
            // marker parameter.
            return localConstructor.newInstance(couponCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PromoRule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupon_code")
        couponCodeAdapter.toJson(writer, value.couponCode)
        writer.endObject()
    }
}
