/*
 * Converts RmaCreateResponseOrderItem to and from JSON, mapping each snake_case key to its
 * property. fromJson reads keys in any order into locals and records in a bit mask which keys
 * appeared. It then builds the item through the plain constructor when all eight appeared, or else
 * through the Kotlin default-argument constructor, found by reflection and cached in
 * constructorRef. toJson writes all eight keys in a fixed order. One Int adapter and one String
 * adapter serve every property of their type.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated automatically by MOSHI library.
 */
class RmaCreateResponseOrderItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RmaCreateResponseOrderItem>() {
    /**
     * The position of each name is the index selectName returns, and index n pairs with mask bit 1
     * shl n, so reordering these without changing the when branches would route keys to the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "condition_id",
        "image_url",
        "item_name",
        "item_sku",
        "qty_requested",
        "reason_id",
        "resolution_id",
        "size",
    )

    /**
     * Asks for the boxed Integer type so a JSON null becomes a Kotlin null; the name argument only
     * labels lookup errors, and this adapter serves all four Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "conditionId",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl",
    )

    @Volatile
    private var constructorRef: Constructor<RmaCreateResponseOrderItem>? = null

    override fun fromJson(reader: JsonReader): RmaCreateResponseOrderItem {
        var conditionId: Int? = null
        var imageUrl: String? = null
        var itemName: String? = null
        var itemSku: String? = null
        var qtyRequested: Int? = null
        var reasonId: Int? = null
        var resolutionId: Int? = null
        var size: String? = null
        // Starts with all 32 bits set, and each key read clears its bit, so bits still set at the
        // end mark properties left to their defaults. A key present with a null value still clears
        // its bit, and a repeated key keeps its last value.
        var mask = -0x1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    conditionId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    itemName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    itemSku = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    qtyRequested = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    reasonId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    resolutionId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    size = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                -1 -> {
                    // Skips both the unknown name and its value so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight properties were present, so no defaults are needed
        if (mask == -0x100) {
            return RmaCreateResponseOrderItem(
                conditionId,
                imageUrl,
                itemName,
                itemSku,
                qtyRequested,
                reasonId,
                resolutionId,
                size,
            )
        } else {
            // Example: if only item_sku and size are present, mask becomes -1 and not 0x8 and not
            // 0x80 = -0x89, which is not -0x100, so this path runs. The parameter list is the
            // eight properties, then the primitive int mask and the marker class, matching the
            // default-argument constructor.
            val localConstructor: Constructor<RmaCreateResponseOrderItem> =
                this.constructorRef ?: RmaCreateResponseOrderItem::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }

            // The mask tells the constructor which arguments to replace with their defaults; the
            // final null fills the marker slot.
            return localConstructor.newInstance(
                conditionId,
                imageUrl,
                itemName,
                itemSku,
                qtyRequested,
                reasonId,
                resolutionId,
                size,
                mask,
                null,
            )
        }
    }

    /**
     * Throws on a null object instead of writing JSON null; wrapping the adapter with nullSafe()
     * handles that case.
     */
    override fun toJson(writer: JsonWriter, value: RmaCreateResponseOrderItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether such keys appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("condition_id")
        nullableIntAdapter.toJson(writer, value.conditionId)

        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.name("item_name")
        nullableStringAdapter.toJson(writer, value.itemName)

        writer.name("item_sku")
        nullableStringAdapter.toJson(writer, value.itemSku)

        writer.name("qty_requested")
        nullableIntAdapter.toJson(writer, value.qtyRequested)

        writer.name("reason_id")
        nullableIntAdapter.toJson(writer, value.reasonId)

        writer.name("resolution_id")
        nullableIntAdapter.toJson(writer, value.resolutionId)

        writer.name("size")
        nullableStringAdapter.toJson(writer, value.size)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RmaCreateResponseOrderItem)"
}
