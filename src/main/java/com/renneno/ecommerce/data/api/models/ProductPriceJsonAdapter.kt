/*
 * Reads and writes ProductPrice as a JSON object with the keys "regularPrice" and "minimalPrice",
 * and handles both through one ProductPriceAmount adapter. fromJson clears a bit in mask0 for each
 * key it meets. With both keys present it calls the constructor directly. Otherwise it fetches,
 * caches and calls the defaults constructor, so missing properties get their null defaults. toJson
 * writes both keys every time, in the same order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPriceJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPrice>() {

    private val options: JsonReader.Options = JsonReader.Options.of("regularPrice", "minimalPrice")

    /**
     * One adapter serves both properties.
     */
    private val amountAdapter: JsonAdapter<ProductPriceAmount> =
            moshi.adapter(ProductPriceAmount::class.java, emptySet(), "regularPrice")

    @Volatile
    private var constructorRef: Constructor<ProductPrice>? = null

    override fun fromJson(reader: JsonReader): ProductPrice {
        var regularPrice: ProductPriceAmount? = null
        var minimalPrice: ProductPriceAmount? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    regularPrice = amountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    minimalPrice = amountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. If only "regularPrice" appears, mask0 is
        // 0xfffffffe, bit 1 stays set and minimalPrice takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductPrice(
                    regularPrice,
                    minimalPrice
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductPrice> =
                    this.constructorRef ?: ProductPrice::class.java.getDeclaredConstructor(
                    ProductPriceAmount::class.java, ProductPriceAmount::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The argument order matches the looked-up parameters: both values, the mask telling
            // which to replace with defaults, then null for the marker parameter.
            return localConstructor.newInstance(
                    regularPrice,
                    minimalPrice,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regularPrice")
        amountAdapter.toJson(writer, value.regularPrice)
        writer.name("minimalPrice")
        amountAdapter.toJson(writer, value.minimalPrice)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the built text: 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ProductPrice").append(')')
    }
}
