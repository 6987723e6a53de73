/*
 * Reads and writes RecommendationProduct as a JSON object with keys product_id, frame_type and
 * bundle, handing each value to a Moshi adapter built once in the constructor. fromJson records in
 * a bit mask which optional keys appeared. It calls the primary constructor if all of them did, or
 * else a cached default-argument constructor found by reflection.
 */
package com.renneno.ecommerce.data.models

import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.models.ProductBundle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendationProductJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "frame_type",
        "bundle")

    private val productIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "productId")

    private val frameTypeAdapter: JsonAdapter<QuarticonFrameType?> =
        moshi.adapter(QuarticonFrameType::class.java, emptySet(), "frameType")

    private val bundleAdapter: JsonAdapter<ProductBundle?> =
        moshi.adapter(ProductBundle::class.java, emptySet(), "bundle")

    @Volatile
    private var constructorRef: Constructor<RecommendationProduct>? = null

    override fun fromJson(reader: JsonReader): RecommendationProduct {
        var productId: Int? = null
        var frameType: QuarticonFrameType? = null
        var bundle: ProductBundle? = null
        // All bits start set; reading frame_type clears bit 1 and reading bundle clears bit 2,
        // even when the value read is null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key overwrites the earlier value, and a JSON null here throws
                // rather than storing null.
                0 -> productId = productIdAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("productId", "product_id", reader)
                1 -> {
                    frameType = frameTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    bundle = bundleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 1 and 2 cleared is -7, so both optional keys were present; {"product_id":5}
        // keeps the mask at -1 and goes to the reflective path.
        if (mask0 == -7) {
            return RecommendationProduct(
                productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
                frameType = frameType, bundle = bundle)
        }


        // Looked up once and kept in the volatile field; set mask bits tell this constructor to
        // apply the declared defaults in place of the nulls passed for absent keys.
        val constructor = constructorRef ?:
            RecommendationProduct::class.java.getDeclaredConstructor(
                Int::class.java, QuarticonFrameType::class.java,
                ProductBundle::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(
            productId ?: throw Util.missingProperty("productId", "product_id", reader),frameType, bundle, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RecommendationProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        }

        // All three names are always written, in this fixed order.
        writer.beginObject()
        writer.name("product_id")

        productIdAdapter.toJson(writer, value_.productId)
        writer.name("frame_type")

        frameTypeAdapter.toJson(writer, value_.frameType)
        writer.name("bundle")

        bundleAdapter.toJson(writer, value_.bundle)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RecommendationProduct").append(')')
    }
}
