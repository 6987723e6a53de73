/*
 * Converts RmaCreateItem to and from JSON with Moshi, mapping six snake_case names to the data
 * class properties. Reading fills nullable locals through three shared adapters and then calls the
 * primary constructor. A missing or null required field throws, and unknown names are skipped. No
 * defaults mask is needed because the one optional field, reasonId, is passed as null when absent.
 * Writing emits all six names in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RmaCreateItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<RmaCreateItem>() {

    /**
     * The index of each name is what selectName returns, matching the when branches in fromJson,
     * so this list and those branches must change together.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("order_item_id", "product_sku",
                    "qty_requested", "reason_id", "resolution_id",
                    "condition_id")

    /**
     * The same non-null Int adapter serves all four required integer fields: order item, quantity,
     * resolution and condition.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "orderItemId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "productSku")

    /**
     * The boxed Int type lets reason_id be read or written as JSON null, which the non-null
     * intAdapter would reject.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "reasonId")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RmaCreateItem").append(')') }

    override fun fromJson(reader: JsonReader): RmaCreateItem {
        var orderItemId: Int? = null
        var productSku: String? = null
        var qtyRequested: Int? = null
        var reasonId: Int? = null
        var resolutionId: Int? = null
        var conditionId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> orderItemId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("orderItemId", "order_item_id",
                                reader)
                1 -> productSku = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productSku", "product_sku",
                                reader)
                2 -> qtyRequested = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("qtyRequested",
                                "qty_requested", reader)
                // No null check here: both an explicit null and a value are accepted, and a
                // repeated name keeps only the last one.
                3 -> reasonId = nullableIntAdapter.fromJson(reader)
                4 -> resolutionId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("resolutionId",
                                "resolution_id", reader)
                5 -> conditionId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("conditionId", "condition_id",
                                reader)
            }
        }
        reader.endObject()
        // Absent reason_id leaves reasonId null, which equals the declared default, so the primary
        // constructor alone gives the same result as omitting it.
        return RmaCreateItem(
                orderItemId = orderItemId ?:
                        throw Util.missingProperty("orderItemId",
                                "order_item_id", reader),
                productSku = productSku ?:
                        throw Util.missingProperty("productSku", "product_sku",
                                reader),
                qtyRequested = qtyRequested ?:
                        throw Util.missingProperty("qtyRequested",
                                "qty_requested", reader),
                reasonId = reasonId,
                resolutionId = resolutionId ?:
                        throw Util.missingProperty("resolutionId",
                                "resolution_id", reader),
                conditionId = conditionId ?:
                        throw Util.missingProperty("conditionId",
                                "condition_id", reader)
        )
    }

    /**
     * A null value is rejected rather than written; callers that need null output must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: RmaCreateItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_item_id")
        intAdapter.toJson(writer, value_.orderItemId)
        writer.name("product_sku")
        stringAdapter.toJson(writer, value_.productSku)
        writer.name("qty_requested")
        intAdapter.toJson(writer, value_.qtyRequested)
        writer.name("reason_id")
        nullableIntAdapter.toJson(writer, value_.reasonId)
        writer.name("resolution_id")
        intAdapter.toJson(writer, value_.resolutionId)
        writer.name("condition_id")
        intAdapter.toJson(writer, value_.conditionId)
        writer.endObject()
    }
}
