/*
 * Converts CartFrameProduct to and from JSON, reading sku as a string and handing thumbnail to
 * whatever ImageUrl adapter the Moshi instance resolves. fromJson records the keys it saw in a
 * two-bit mask and uses the plain constructor when both were present, otherwise a reflectively
 * found defaults constructor cached after first use. toJson writes sku then thumbnail.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartFrameProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartFrameProduct>() {

    private val options = JsonReader.Options.of(
        "sku",
        "thumbnail",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * ImageUrl decoding lives entirely in the adapter Moshi resolves for that type.
     */
    private val thumbnailAdapter: JsonAdapter<ImageUrl?> =
        moshi.adapter(ImageUrl::class.java, emptySet(), "thumbnail")

    @Volatile
    private var cachedConstructor: Constructor<CartFrameProduct>? = null

    override fun fromJson(reader: JsonReader): CartFrameProduct {
        var sku: String? = null
        var thumbnail: ImageUrl? = null

        reader.beginObject()
        // With only sku read, mask becomes 0xFFFFFFFE; bit 1 stays set, so thumbnail falls back to
        // null through the defaults constructor.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sku = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    thumbnail = thumbnailAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // Bits still set mark absent properties, which the synthetic constructor fills with defaults
        if (mask == 0xFFFFFFFC.toInt()) {
            // Both keys seen: 0xFFFFFFFC has the low two bits clear.
            return CartFrameProduct(
                sku = sku,
                thumbnail = thumbnail,
            )
        }

        val localConstructor = cachedConstructor
        val constructorToUse: Constructor<CartFrameProduct>
        if (localConstructor == null) {
            // Looked up only on the first partial object, then reused.
            constructorToUse = CartFrameProduct::class.java.getDeclaredConstructor(
                String::class.java,
                ImageUrl::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            cachedConstructor = constructorToUse
        } else {
            constructorToUse = localConstructor
        }

        // The mask and the null marker follow the two properties, matching the lookup above.
        return constructorToUse.newInstance(
            sku,
            thumbnail,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartFrameProduct?) {
        // Null input throws; callers wanting null output need a null-safe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)

        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value_.thumbnail)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartFrameProduct)"
}
