/*
 * Converts OrderShipmentItem to and from JSON. product_name and product_sku are required strings,
 * and order_item holds the nested OrderShipmentStatus. fromJson tracks with a one-bit mask whether
 * order_item appeared. It uses the primary constructor when it did, and a cached, reflected
 * default-argument constructor when it did not. toJson writes the three keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderShipmentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderShipmentItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_name",
        "product_sku",
        "order_item"
    )

    /**
     * Shared by productName and productSku, so both reject a JSON null in the same way.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "productName"
    )

    private val statusAdapter: JsonAdapter<OrderShipmentStatus?> = moshi.adapter(
        OrderShipmentStatus::class.java,
        emptySet(), "status"
    )

    @Volatile
    private var constructorRef: Constructor<OrderShipmentItem>? = null
    override fun fromJson(reader: JsonReader): OrderShipmentItem {
        var productName: String? = null
        var productSku: String? = null
        var status: OrderShipmentStatus? = null
        // Only bit 2 matters here. It is cleared whenever order_item appears, even when its value
        // is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once; a key that never appears is reported after the
                // loop, by missingProperty.
                0 -> productName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productName", "product_name", reader)
                1 -> productSku = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productSku", "product_sku", reader)
                2 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The status was read, so the primary constructor can be used
        if (mask0 == 0xfffffffb.toInt()) {
            // 0xfffffffb is -1 with bit 2 cleared, meaning order_item was present, so the status
            // that was read is passed as is, even when it is null.
            return OrderShipmentItem(
                productName ?: throw Util.missingProperty("productName", "product_name", reader),
                productSku ?: throw Util.missingProperty("productSku", "product_sku", reader),
                status
            )
        } else {
            // A missing status falls back to its default through the synthetic constructor
            val localConstructor: Constructor<OrderShipmentItem> = this.constructorRef ?: OrderShipmentItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                OrderShipmentStatus::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Example: with no order_item the mask stays -1, bit 2 is set, and the constructor
            // uses the default for status. productName is checked before productSku.
            return localConstructor.newInstance(
                productName ?: throw Util.missingProperty("productName", "product_name", reader),
                productSku ?: throw Util.missingProperty("productSku", "product_sku", reader),
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderShipmentItem?) {
        // Writing null is refused; wrap the adapter with nullSafe() for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_name")
        stringAdapter.toJson(writer, value.productName)
        writer.name("product_sku")
        stringAdapter.toJson(writer, value.productSku)
        writer.name("order_item")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("OrderShipmentItem").append(')')
        }
    }
}
