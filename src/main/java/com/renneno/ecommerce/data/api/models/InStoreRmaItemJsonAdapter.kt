/*
 * Reads and writes the JSON form of an in-store return item, where "sku" is required and
 * "qty_requested", "item_name" and "image_url" are optional. fromJson matches each key against the
 * options table and records in a bitmask which optional keys were present. After the object
 * closes, the mask decides the path. If all three optional keys were seen, the normal constructor
 * is called. Otherwise a cached defaults-aware constructor is called, so the absent properties
 * keep their declared defaults.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InStoreRmaItemJsonAdapter(moshi: Moshi) : JsonAdapter<InStoreRmaItem>() {
    /**
     * The order of these names fixes the indexes returned by selectName, which the when branches
     * in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "qty_requested", "item_name", "image_url")
    private val skuAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")
    /**
     * The boxed Integer type lets JSON null come back as a Kotlin null instead of failing as a
     * primitive int would.
     */
    private val qtyRequestedAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.java, emptySet(), "qtyRequested")
    private val itemNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "itemName")

    /**
     * Volatile makes a constructor cached by one thread visible to the others. Concurrent first
     * calls may each look it up, and the last write wins.
     */
    @Volatile
    private var constructor: Constructor<InStoreRmaItem>? = null

    override fun fromJson(reader: JsonReader): InStoreRmaItem? {
        reader.beginObject()
        var sku: String? = null
        var qtyRequested: Int? = null
        var itemName: String? = null
        var imageUrl: String? = null
        // Starts with all bits set. Bits 1, 2 and 3 are cleared when qty_requested, item_name and
        // image_url are read; sku has no bit because it has no default.
        var mask0 = -1
        while (reader.hasNext()) {
            // A -1 from selectName means the key is not in the options, so both the name and its
            // whole value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sku = skuAdapter.fromJson(reader)
                    // An explicit JSON null for sku is rejected here; a missing sku is reported
                    // separately after the loop.
                    if (sku == null) {
                        throw Util.unexpectedNull("sku", "sku", reader)
                    }
                }

                1 -> {
                    qtyRequested = qtyRequestedAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed through instead of the default.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    itemName = itemNameAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // image_url is read with the same nullable String adapter as item_name.
                    imageUrl = itemNameAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1 to 3 (value 14) cleared, meaning every optional key was
        // present. For example, with only sku and qty_requested, mask0 is 0xfffffffd, which takes
        // the reflective branch.
        if (mask0 == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (sku == null) {
                throw Util.missingProperty("sku", "sku", reader)
            }
            return InStoreRmaItem(sku, qtyRequested, itemName, imageUrl)
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily cached)
            val localConstructor = this.constructor ?: InStoreRmaItem::class.java.getDeclaredConstructor(
                String::class.java,
                Integer::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructor = it }
            if (sku == null) {
                throw Util.missingProperty("sku", "sku", reader)
            }
            // Set bits in mask0 tell the Kotlin defaults constructor which arguments to replace
            // with their defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(sku, qtyRequested, itemName, imageUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: InStoreRmaItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        skuAdapter.toJson(writer, value.sku)
        writer.name("qty_requested")
        qtyRequestedAdapter.toJson(writer, value.qtyRequested)
        writer.name("item_name")
        itemNameAdapter.toJson(writer, value.itemName)
        writer.name("image_url")
        itemNameAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InStoreRmaItem)"
}
