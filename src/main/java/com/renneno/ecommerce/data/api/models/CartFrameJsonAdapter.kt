/*
 * Converts CartFrame to and from JSON, passing nested product and cta objects to the adapters
 * Moshi supplies for CartFrameProduct and CartFrameCta. fromJson reads keys in any order, skips
 * unknown ones, and tracks which of the five were present in a bit mask. A full set of keys goes
 * straight to the constructor; a partial set goes through a cached reflective constructor that
 * fills the missing properties with their null defaults. toJson names the five keys in declaration
 * order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartFrameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartFrame>() {

    /**
     * Position in this list is the index selectName returns and the when branches below match on.
     */
    private val options = JsonReader.Options.of(
        "id",
        "product_sku",
        "text_html",
        "product",
        "cta",
    )

    /**
     * The same String adapter decodes id, product_sku and text_html.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val productAdapter: JsonAdapter<CartFrameProduct?> =
        moshi.adapter(CartFrameProduct::class.java, emptySet(), "product")

    private val ctaAdapter: JsonAdapter<CartFrameCta?> = moshi.adapter(CartFrameCta::class.java, emptySet(), "cta")

    /**
     * Shared across calls and threads; volatile makes a stored constructor visible to other
     * threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<CartFrame>? = null

    override fun fromJson(reader: JsonReader): CartFrame {
        var id: String? = null
        var productSku: String? = null
        var textHtml: String? = null
        var product: CartFrameProduct? = null
        var cta: CartFrameCta? = null

        reader.beginObject()
        // Bit n tracks key n; if only id and cta are read, bits 0 and 4 are cleared, leaving
        // 0xFFFFFFEE, and the constructor defaults productSku, textHtml and product.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    productSku = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    textHtml = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    // The product object is decoded by its own adapter, which reads its sku and
                    // thumbnail.
                    product = productAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    cta = ctaAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // Bits still set mark absent properties, which the synthetic constructor fills with defaults
        if (mask == 0xFFFFFFE0.toInt()) {
            return CartFrame(
                id = id,
                productSku = productSku,
                textHtml = textHtml,
                product = product,
                cta = cta,
            )
        }

        val localConstructor = cachedConstructor
        val constructorToUse: Constructor<CartFrame>
        if (localConstructor == null) {
            // Parameter types list the five properties, then the Int mask and the marker type, and
            // must line up with the newInstance arguments below.
            constructorToUse = CartFrame::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                CartFrameProduct::class.java,
                CartFrameCta::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            cachedConstructor = constructorToUse
        } else {
            constructorToUse = localConstructor
        }

        return constructorToUse.newInstance(
            id,
            productSku,
            textHtml,
            product,
            cta,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartFrame?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nested product and cta are written through their adapters, so their own keys appear as
        // inner objects.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("product_sku")
        stringAdapter.toJson(writer, value_.productSku)

        writer.name("text_html")
        stringAdapter.toJson(writer, value_.textHtml)

        writer.name("product")
        productAdapter.toJson(writer, value_.product)

        writer.name("cta")
        ctaAdapter.toJson(writer, value_.cta)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartFrame)"
}
