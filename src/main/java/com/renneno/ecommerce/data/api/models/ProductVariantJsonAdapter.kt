/*
 * Converts between a ProductVariant and a JSON object with the keys product, attributes and
 * almost_sold_out, passing each value to an adapter obtained from the supplied Moshi. None of the
 * three keys is required, and none rejects null. fromJson records in a bit mask whether attributes
 * appeared. If it did, the plain constructor is called. If not, the default-arguments constructor
 * is called through reflection so that ProductVariant supplies its own defaults.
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

class ProductVariantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductVariant>() {
    private val options: Options =
        Options.of("product", "attributes", "almost_sold_out")

    private val productAdapter: JsonAdapter<Product> =
        moshi.adapter(Product::class.java, emptySet(), "product")

    /**
     * Built for List<ProductVariantAttribute>, so each element goes through whatever adapter Moshi
     * provides for that element type.
     */
    private val attributesAdapter: JsonAdapter<List<ProductVariantAttribute>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductVariantAttribute::class.java
            ),
            emptySet(),
            "attributes",
        )

    /**
     * Uses the boxed Boolean class so that a null value can be carried.
     */
    private val almostSoldOutAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "almostSoldOut")

    /**
     * The reflective lookup normally runs once per adapter. Concurrent first calls may each
     * perform it, but each stores an equivalent constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<ProductVariant>? = null

    override fun fromJson(reader: JsonReader): ProductVariant {
        var product: Product? = null

        var attributes: List<ProductVariantAttribute>? = null

        var almostSoldOut: Boolean? = null

        // Each set bit marks a parameter that the default-arguments constructor fills with its
        // default. Starting from -1 means every bit begins set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> product = productAdapter.fromJson(reader)

                1 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    // Clears bit 1, the position of attributes: -1 and 0xFFFFFFFD leaves
                    // 0xFFFFFFFD.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> almostSoldOut = almostSoldOutAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when attributes was read, because no other branch changes the mask.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            ProductVariant(
                product = product,
                attributes = attributes,
                almostSoldOut = almostSoldOut,
            )
        } else {
            val localConstructor = cachedConstructor
                ?: ProductVariant::class.java.getDeclaredConstructor(Product::class.java, List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { cachedConstructor = it }
            localConstructor.newInstance(
                    product,
                    attributes,
                    almostSoldOut,
                    mask0,
                    null,
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductVariant?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("almost_sold_out")
        almostSoldOutAdapter.toJson(writer, value.almostSoldOut)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("ProductVariant").append(')')
        }
}
