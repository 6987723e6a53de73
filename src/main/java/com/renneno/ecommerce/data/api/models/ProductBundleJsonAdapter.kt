/*
 * Converts ProductBundle to and from JSON objects with four optional string keys. fromJson reads
 * keys in any order, skips unknown ones, and clears one mask bit per recognised key. Because every
 * parameter has a default, the mask decides between the plain constructor and the reflected
 * defaults constructor, which fills the absent fields. toJson writes the four keys in declaration
 * order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductBundleJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBundle>() {
    @Suppress("UNCHECKED_CAST")
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_bundle_id",
        "product_bundle_type",
        "placement_type",
        "placement_name",
    )

    @Suppress("UNCHECKED_CAST")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productBundleId")

    @Volatile
    private var constructorRef: Constructor<ProductBundle>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ProductBundle {
        reader.beginObject()
        // Cleared bits mark parameters read from JSON; set bits fall back to their defaults
        var mask0 = -1
        var productBundleId: String? = null
        var productBundleType: String? = null
        var placementType: String? = null
        var placementName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productBundleId = stringAdapter.fromJson(reader)
                    // Each key clears its own bit, matching the parameter order: product_bundle_id
                    // clears bit 0, product_bundle_type bit 1, placement_type bit 2 and
                    // placement_name bit 3.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    productBundleType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    placementType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    placementName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared, so every key appeared. For example
        // {"product_bundle_id":"b1"} leaves mask0 at 0xfffffffe, and the set bits 1 to 3 make the
        // other three fields default to null.
        return if (mask0 == 0xfffffff0.toInt()) {
            ProductBundle(productBundleId, productBundleType, placementType, placementName)
        } else {
            val constructor = this.constructorRef ?: ProductBundle::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // A key given as an explicit null also clears its bit, so that field gets null through
            // the argument rather than through the default; here both routes give null.
            constructor.newInstance(productBundleId, productBundleType, placementType, placementName, mask0, null)
        }
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: ProductBundle?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("product_bundle_id")
        stringAdapter.toJson(writer, value_.productBundleId)
        writer.name("product_bundle_type")
        stringAdapter.toJson(writer, value_.productBundleType)
        writer.name("placement_type")
        stringAdapter.toJson(writer, value_.placementType)
        writer.name("placement_name")
        stringAdapter.toJson(writer, value_.placementName)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(ProductBundle)")
    }
}
