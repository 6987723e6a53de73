/*
 * Converts between a ProductsV3Response and a JSON object with one optional key, items. fromJson
 * reads items through a list-of-Product adapter and records in a bit mask whether the key
 * appeared. toJson always writes the items key, even when the list is null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductsV3ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductsV3Response>() {
    private val options: Options =
        Options.of("items")

    private val itemsAdapter: JsonAdapter<List<Product>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Product::class.java),
            emptySet(),
            "items",
        )

    @Volatile
    private var cachedConstructor: Constructor<ProductsV3Response>? = null

    override fun fromJson(reader: JsonReader): ProductsV3Response {
        var items: List<Product>? = null

        // Bit 0 stands for items. While that bit is set, the default-arguments constructor uses
        // the declared default, null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = itemsAdapter.fromJson(reader)
                    // -1 and 0xFFFFFFFE gives 0xFFFFFFFE, which marks items as supplied.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True exactly when the items key was read, so the constructor receives the value that was
        // parsed.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            ProductsV3Response(
                items = items,
            )
        } else {
            // Taken only when items was absent. The constructor with the extra int mask and marker
            // parameters is looked up once and kept for later calls.
            val localConstructor = cachedConstructor
                ?: ProductsV3Response::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { cachedConstructor = it }
            localConstructor.newInstance(
                    items,
                    mask0,
                    null,
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductsV3Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("ProductsV3Response").append(')')
        }
}
