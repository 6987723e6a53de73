/*
 * Converts between CartFrameWithId values and JSON objects keyed "id" and "cart_frame" using
 * Moshi, and hands each property to an adapter obtained from the Moshi instance. fromJson accepts
 * the keys in any order and records in a bit mask which ones appeared. When both keys appear it
 * calls the plain constructor; otherwise it calls a constructor found once by reflection. toJson
 * writes both keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartFrameWithIdJsonAdapter(moshi: Moshi) : JsonAdapter<CartFrameWithId>() {
    /**
     * Index order matters here: selectName returns 0 for "id" and 1 for "cart_frame", and the
     * branches in fromJson rely on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cart_frame")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val cartFrameAdapter: JsonAdapter<CartFrame?> =
        moshi.adapter(CartFrame::class.java, emptySet(), "cartFrame")

    // Synthetic constructor that fills in defaults for properties missing from the JSON
    @Volatile
    private var constructorCache: Constructor<CartFrameWithId>? = null

    public override fun fromJson(reader: JsonReader): CartFrameWithId {
        reader.beginObject()

        var id: String? = null
        var cartFrame: CartFrame? = null
        // A bit is cleared for every property read; -4 means all of them were present
        var mask0 = -1
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are both skipped. A repeated key
            // overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    cartFrame = cartFrameAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
            }
        }
        reader.endObject()
        // Example: with only "id" present, mask0 is -1 and not 1 = -2, so bit 1 stays set and the
        // else branch runs.
        if (mask0 == -4) {
            return CartFrameWithId(
                id = id,
                cartFrame = cartFrame
            )
        } else {
            // The reflective lookup runs only while the cache is empty. After that, mask0 tells
            // the constructor which arguments were absent, and the trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<CartFrameWithId> = this.constructorCache ?: CartFrameWithId::class.java.getDeclaredConstructor( String::class.java, CartFrame::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            return localConstructor.newInstance(
                id,
                cartFrame,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: CartFrameWithId?) {
        // This adapter is not null-safe: a null value throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("cart_frame")
        this.cartFrameAdapter.toJson(writer, value.cartFrame)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length: 21 characters for "GeneratedJsonAdapter(", 15 for
     * the class name and 1 for ")".
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("CartFrameWithId").append(')')
        }
}
