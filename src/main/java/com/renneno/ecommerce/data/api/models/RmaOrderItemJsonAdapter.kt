/*
 * Converts RmaOrderItem to and from a JSON object with twelve keys, passing each value to one of
 * four Moshi adapters chosen by the property's type. fromJson accepts the keys in any order and
 * records in a bit mask which properties appeared. When all twelve appeared it calls the plain
 * constructor; otherwise it calls the reflective defaults constructor, which is looked up once and
 * cached in a volatile field shared by later calls. toJson writes the same twelve names in a fixed
 * order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class RmaOrderItemJsonAdapter(moshi: Moshi) : JsonAdapter<RmaOrderItem>() {

    override fun toString(): String = "GeneratedJsonAdapter(RmaOrderItem)"

    /**
     * selectName returns positions in this order, so the when branches in fromJson must stay
     * aligned with it; inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "condition_id",
        "image_url",
        "item_name",
        "item_sku",
        "qty_requested",
        "reason_id",
        "reason",
        "condition",
        "resolution_id",
        "resolution",
        "size",
        "elasticProduct",
    )

    /**
     * One adapter for values typed Any serves both conditionId and resolutionId; the name argument
     * labels the lookup rather than binding it to one property.
     */
    private val conditionIdAdapter: JsonAdapter<Any?> =
        moshi.adapter(
            Any::class.java,
            emptySet(),
            "conditionId",
        )

    /**
     * Shared by all seven String properties; a JSON null yields null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "imageUrl",
        )

    /**
     * Boxed Int type so qtyRequested and reasonId can hold null; a JSON number that is not an
     * integer makes reading fail.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "qtyRequested",
        )

    /**
     * Reads elasticProduct with Moshi's adapter for Product; a JSON null yields null.
     */
    private val nullableProductAdapter: JsonAdapter<Product?> =
        moshi.adapter(
            Product::class.java,
            emptySet(),
            "elasticProduct",
        )

    // Constructor taking the defaults mask, looked up on first use.
    @Volatile
    private var constructorRef: Constructor<RmaOrderItem>? = null

    /**
     * A key whose value is JSON null still counts as present: it clears its mask bit, so the
     * constructor receives null rather than the property's default.
     */
    override fun fromJson(reader: JsonReader): RmaOrderItem {
        // These start as null, but presence is tracked only by the mask, not by these values.
        var conditionId: Any? = null
        var imageUrl: String? = null
        var itemName: String? = null
        var itemSku: String? = null
        var qtyRequested: Int? = null
        var reasonId: Int? = null
        var reason: String? = null
        var condition: String? = null
        var resolutionId: Any? = null
        var resolution: String? = null
        var size: String? = null
        var elasticProduct: Product? = null
        // Bits still set mark properties absent from the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for an unlisted key; if a key repeats, the
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    conditionId = conditionIdAdapter.fromJson(reader)
                    // Each branch clears the bit at the same position as its index, bit 0 here up
                    // to 0x800 for index 11.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    itemName = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    itemSku = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    qtyRequested = intAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    reasonId = intAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    reason = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    condition = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    resolutionId = conditionIdAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    resolution = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    size = stringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    elasticProduct = nullableProductAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4096 is 0xFFFFF000, meaning all twelve low bits, one per property, were cleared.
        // Example: with only size missing, 0x400 stays set, mask is -3072, and the defaults path
        // below runs.
        if (mask == -4096) {
            return RmaOrderItem(
                conditionId = conditionId,
                imageUrl = imageUrl,
                itemName = itemName,
                itemSku = itemSku,
                qtyRequested = qtyRequested,
                reasonId = reasonId,
                reason = reason,
                condition = condition,
                resolutionId = resolutionId,
                resolution = resolution,
                size = size,
                elasticProduct = elasticProduct,
            )
        }
        // Some properties were absent: let the defaults constructor fill them in.
        val localConstructor: Constructor<RmaOrderItem> =
            this.constructorRef ?: RmaOrderItem::class.java.getDeclaredConstructor(
                Any::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Any::class.java,
                String::class.java,
                String::class.java,
                Product::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Arguments are the twelve values, then the mask, whose set bits tell Kotlin to use that
        // property's default, then a null marker that only distinguishes this synthetic signature.
        // Concurrent first calls may each look up the constructor and store it in constructorRef.
        return localConstructor.newInstance(
            conditionId,
            imageUrl,
            itemName,
            itemSku,
            qtyRequested,
            reasonId,
            reason,
            condition,
            resolutionId,
            resolution,
            size,
            elasticProduct,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RmaOrderItem?,
    ) {
        // Null is refused here; wrapping the adapter with nullSafe() handles null before this
        // point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve names are written even for null values; whether a null entry appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("condition_id")
        conditionIdAdapter.toJson(writer, value.conditionId)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("item_name")
        stringAdapter.toJson(writer, value.itemName)
        writer.name("item_sku")
        stringAdapter.toJson(writer, value.itemSku)
        writer.name("qty_requested")
        intAdapter.toJson(writer, value.qtyRequested)
        writer.name("reason_id")
        intAdapter.toJson(writer, value.reasonId)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("condition")
        stringAdapter.toJson(writer, value.condition)
        writer.name("resolution_id")
        conditionIdAdapter.toJson(writer, value.resolutionId)
        writer.name("resolution")
        stringAdapter.toJson(writer, value.resolution)
        writer.name("size")
        stringAdapter.toJson(writer, value.size)
        writer.name("elasticProduct")
        nullableProductAdapter.toJson(writer, value.elasticProduct)
        writer.endObject()
    }
}
