/*
 * Converts CouponPool to and from JSON with Moshi, passing each property to an adapter that is
 * obtained from the Moshi instance at construction. fromJson reads the keys in any order into
 * local slots and clears one mask bit for each property with a default that it sees. After the
 * object ends, the mask decides between the plain constructor and Kotlin's synthetic defaults
 * constructor. That constructor is found by reflection and then cached. toJson writes every
 * property back under its JSON name.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponPoolJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponPool>() {

    /**
     * The order of these keys fixes the index that selectName returns, and the when branches in
     * fromJson match on that index, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("useWithLoyaltyCardOnly",
        "label", "link", "linkName", "textBgColor", "textColor", "borderColor", "linkColor",
        "displayTemplate", "bgImage", "modalImage", "isShareable",
        "targetChannel")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "useWithLoyaltyCardOnly")

    /**
     * This one adapter serves all seven String? properties, even though it is requested under the
     * name label.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    private val couponDisplayTemplateAdapter: JsonAdapter<CouponDisplayTemplate?> =
        moshi.adapter(CouponDisplayTemplate::class.java,
        emptySet(), "displayTemplate")

    private val couponImageDataAdapter: JsonAdapter<CouponImageData?> =
        moshi.adapter(CouponImageData::class.java,
            emptySet(), "imageData")

    /**
     * It is requested for the boxed Boolean type, so isShareable can hold null, unlike the
     * primitive type used for booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isShareable")

    private val couponTargetChannelAdapter: JsonAdapter<CouponTargetChannel?> =
        moshi.adapter(CouponTargetChannel::class.java,
            emptySet(), "targetChannel")

    @Volatile
    private var constructorRef: Constructor<CouponPool>? = null

    override fun fromJson(reader: JsonReader): CouponPool? {
        // Each slot number matches a constructor parameter position. The initial false in result0
        // reaches only the defaults constructor, which ignores it while bit 0 of the mask is still
        // set.
        var result0: Boolean? = false

        var result1: String? = null

        var result2: String? = null

        var result3: String? = null

        var result4: String? = null

        var result5: String? = null

        var result6: String? = null

        var result7: String? = null

        var result8: CouponDisplayTemplate? = null

        var result9: CouponImageData? = null

        var result10: CouponImageData? = null

        var result11: Boolean? = null

        var result12: CouponTargetChannel? = null


        // All bits start set, meaning "use the default". Each branch for a property with a default
        // clears the bit of its parameter position, for example 0x100 for parameter 8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // This property is non-null, so a JSON null raises an error instead of falling
                    // back to false.
                    result0 =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useWithLoyaltyCardOnly",
                            "useWithLoyaltyCardOnly", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    result1 = stringAdapter.fromJson(reader)

                }

                2 -> {
                    result2 = stringAdapter.fromJson(reader)

                }

                3 -> {
                    result3 = stringAdapter.fromJson(reader)

                }

                4 -> {
                    result4 = stringAdapter.fromJson(reader)

                }

                5 -> {
                    result5 = stringAdapter.fromJson(reader)

                }

                6 -> {
                    result6 = stringAdapter.fromJson(reader)

                }

                7 -> {
                    result7 = stringAdapter.fromJson(reader)

                }

                8 -> {
                    result8 =
                        couponDisplayTemplateAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // stores null and not the BLANK template; the same holds for both image keys.
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    result9 = couponImageDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    result10 = couponImageDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    result11 = nullableBooleanAdapter.fromJson(reader)

                }

                12 -> {
                    // As with useWithLoyaltyCardOnly, a JSON null here raises an error instead of
                    // falling back to BOTH.
                    result12 =
                        couponTargetChannelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetChannel",
                            "targetChannel", reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key is consumed, so the loop stays aligned on the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -5890 is -1 with bits 0x1, 0x100, 0x200, 0x400 and 0x1000 cleared
        // (1+256+512+1024+4096 = 5889), so this branch runs only when all five defaulted
        // properties appeared. The non-null casts hold there, because those branches either assign
        // a non-null value or throw.
        if (mask0 == -5890) {
            return CouponPool(
                result0!!,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8,
                result9,
                result10,
                result11,
                result12 as CouponTargetChannel,
                )
        } else {
            // The synthetic constructor takes the thirteen values, the int mask and a
            // DefaultConstructorMarker, and substitutes the Kotlin default for every parameter
            // whose bit is still set.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: CouponPool::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    CouponDisplayTemplate::class.java,
                    CouponImageData::class.java,
                    CouponImageData::class.java,
                    Boolean::class.javaObjectType,
                    CouponTargetChannel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return constructor.newInstance(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8,
                result9,
                result10,
                result11,
                result12,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponPool?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("useWithLoyaltyCardOnly")
        booleanAdapter.toJson(writer, value.useWithLoyaltyCardOnly)

        writer.name("label")
        stringAdapter.toJson(writer, value.label)

        writer.name("link")
        stringAdapter.toJson(writer, value.link)

        writer.name("linkName")
        stringAdapter.toJson(writer, value.linkName)

        writer.name("textBgColor")
        stringAdapter.toJson(writer, value.textBgColor)

        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)

        writer.name("borderColor")
        stringAdapter.toJson(writer, value.borderColor)

        writer.name("linkColor")
        stringAdapter.toJson(writer, value.linkColor)

        writer.name("displayTemplate")
        couponDisplayTemplateAdapter.toJson(writer, value.displayTemplate)

        // The imageData property goes under the key bgImage, the same key that fromJson reads at
        // index 9.
        writer.name("bgImage")
        couponImageDataAdapter.toJson(writer, value.imageData)

        writer.name("modalImage")
        couponImageDataAdapter.toJson(writer, value.modalImage)

        writer.name("isShareable")
        nullableBooleanAdapter.toJson(writer, value.isShareable)

        writer.name("targetChannel")
        couponTargetChannelAdapter.toJson(writer, value.targetChannel)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 32 equals the length of "GeneratedJsonAdapter(CouponPool)": 21 + 10 + 1.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("CouponPool").append(')')
        }
    }
}
