/*
 * Converts CartProductPrice to and from JSON under the key total_item_discount. Because the Kotlin
 * property has a default, reading tracks in a bit mask whether the key was seen. It then picks
 * either the primary constructor or Kotlin's default-argument constructor, which is looked up by
 * reflection once and cached. Writing always emits the key, even when the discount is null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class CartProductPriceJsonAdapter(moshi: Moshi) : JsonAdapter<CartProductPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total_item_discount")
    private val priceAdapter: JsonAdapter<Price?> =
        moshi.adapter(Price::class.java, emptySet(), "totalItemDiscount")

    /**
     * Volatile so other threads see the cached constructor; if two threads race, both look up the
     * same constructor, so either write is fine.
     */
    @Volatile
    private var constructorCache: Constructor<CartProductPrice>? = null

    override fun fromJson(reader: JsonReader): CartProductPrice {
        reader.beginObject()
        var totalItemDiscount: Price? = null
        // All bits start set, meaning every defaulted parameter is still unread; bit 0 stands for
        // totalItemDiscount.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalItemDiscount = priceAdapter.fromJson(reader)
                    // Clearing bit 0 records that the key was present, even when its value was
                    // JSON null, which stays a legal null here.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The defaulted parameter was read, so the primary constructor can be used directly
        if (mask == 0xfffffffe.toInt()) {
            return CartProductPrice(totalItemDiscount)
        } else {
            // The constructor's parameters are the property, the int mask and the Kotlin
            // default-constructor marker.
            val localConstructor = this.constructorCache
                ?: CartProductPrice::class.java.getDeclaredConstructor(
                    Price::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorCache = it
                }
            // With the mask still -1, bit 0 is set, so Kotlin applies the default and {} yields a
            // null discount.
            return localConstructor.newInstance(totalItemDiscount, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CartProductPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_item_discount")
        priceAdapter.toJson(writer, value.totalItemDiscount)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CartProductPrice").append(')')
    }
}
