/*
 * Converts CartFrameCta to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object key by key, matches each key against the options table, decodes the value through a
 * delegate adapter and clears that key's bit in a mask. When all four keys arrived it calls the
 * normal constructor; otherwise it calls a defaults constructor found by reflection and kept in
 * cachedConstructor. toJson names all four keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartFrameCtaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartFrameCta>() {

    /**
     * selectName returns indexes in this order, so branch 0 is label and branch 3 is promo_code;
     * reordering here needs matching branch changes.
     */
    private val options = JsonReader.Options.of(
        "label",
        "type",
        "target_url",
        "promo_code",
    )

    /**
     * One String adapter serves label, target_url and promo_code.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    private val typeAdapter: JsonAdapter<CartFrameCtaType?> =
        moshi.adapter(CartFrameCtaType::class.java, emptySet(), "type")

    @Volatile
    private var cachedConstructor: Constructor<CartFrameCta>? = null

    override fun fromJson(reader: JsonReader): CartFrameCta {
        var label: String? = null
        var type: CartFrameCtaType? = null
        var targetUrl: String? = null
        var promoCode: String? = null

        reader.beginObject()
        // Starts with every bit set, and reading key n clears bit n; reading only label and type
        // gives 0xFFFFFFFC, so bits 2 and 3 stay set and those two properties take their defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are dropped with their values so parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    label = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    type = typeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    targetUrl = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    promoCode = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // Bits still set mark absent properties, which the synthetic constructor fills with defaults
        if (mask == 0xFFFFFFF0.toInt()) {
            return CartFrameCta(
                label = label,
                type = type,
                targetUrl = targetUrl,
                promoCode = promoCode,
            )
        }

        // The field is read once into a local; concurrent first calls may each look up the
        // constructor, which only repeats the same work.
        val localConstructor = cachedConstructor
        val constructorToUse: Constructor<CartFrameCta>
        if (localConstructor == null) {
            constructorToUse = CartFrameCta::class.java.getDeclaredConstructor(
                String::class.java,
                CartFrameCtaType::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            cachedConstructor = constructorToUse
        } else {
            constructorToUse = localConstructor
        }

        // Argument order must match the lookup above: four properties, the mask, then null for the
        // marker parameter.
        return constructorToUse.newInstance(
            label,
            type,
            targetUrl,
            promoCode,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartFrameCta?) {
        // A null value throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.name("type")
        typeAdapter.toJson(writer, value_.type)

        writer.name("target_url")
        stringAdapter.toJson(writer, value_.targetUrl)

        writer.name("promo_code")
        stringAdapter.toJson(writer, value_.promoCode)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartFrameCta)"
}
