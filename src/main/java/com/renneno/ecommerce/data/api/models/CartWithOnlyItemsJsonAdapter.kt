/*
 * Converts CartWithOnlyItems to and from JSON with Moshi, resolving one delegate adapter per
 * property type at construction. fromJson matches keys by index through a single Options table and
 * collects values into local nullables. It then enforces the required properties while building
 * the object. toJson writes the same seven keys back in table order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartWithOnlyItemsJsonAdapter(moshi: Moshi) : JsonAdapter<CartWithOnlyItems>() {

    /**
     * Order matters because selectName returns the position in this list. For example, "prices"
     * yields 2 and drives branch 2 in fromJson, so reordering without renumbering the branches
     * would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "items",
        "prices",
        "shipping_addresses",
        "delivery_delay",
        "applied_coupons",
        "applied_cashback_coupons"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val itemsAdapter: JsonAdapter<List<CartProduct>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CartProduct::class.java),
        emptySet(),
        "items"
    )

    private val pricesAdapter: JsonAdapter<CartPrice> = moshi.adapter(
        CartPrice::class.java,
        emptySet(),
        "prices"
    )

    private val shippingAddressesAdapter: JsonAdapter<List<ShippingAddress>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ShippingAddress::class.java),
        emptySet(),
        "shippingAddresses"
    )

    private val deliveryDelayAdapter: JsonAdapter<DeliveryDelay> = moshi.adapter(
        DeliveryDelay::class.java,
        emptySet(),
        "deliveryDelay"
    )

    /**
     * Serves both applied_coupons and applied_cashback_coupons, since they share an element type.
     * Neither field gets a null check, so either may be null or absent.
     */
    private val appliedCouponsAdapter: JsonAdapter<List<AppliedCoupon>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AppliedCoupon::class.java),
        emptySet(),
        "appliedCoupons"
    )

    override fun fromJson(reader: JsonReader): CartWithOnlyItems {
        var id: String? = null
        var items: List<CartProduct>? = null
        var prices: CartPrice? = null
        var shippingAddresses: List<ShippingAddress>? = null
        var deliveryDelay: DeliveryDelay? = null
        var appliedCoupons: List<AppliedCoupon>? = null
        var appliedCashbackCoupons: List<AppliedCoupon>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id has no elvis check, so a JSON null or an absent key leaves it null in the
                // result.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> {
                    // A key that is present but null fails here with unexpectedNull, naming both
                    // the Kotlin property and the JSON key. This is distinct from the
                    // missingProperty error raised later for an absent key.
                    items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                }
                2 -> {
                    prices = pricesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prices", "prices", reader)
                }
                3 -> {
                    shippingAddresses = shippingAddressesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shippingAddresses", "shipping_addresses", reader)
                }
                4 -> deliveryDelay = deliveryDelayAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryDelay", "delivery_delay", reader)
                5 -> appliedCoupons = appliedCouponsAdapter.fromJson(reader)
                6 -> appliedCashbackCoupons = appliedCouponsAdapter.fromJson(reader)
                // Unknown property: skip its name and value
                -1 -> {
                    // Both calls are needed: skipName consumes the unmatched key and skipValue its
                    // whole value, nested objects included, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen more than once keeps its last value, since each branch reassigns. A required
        // property still null here never appeared, so missingProperty is thrown.
        return CartWithOnlyItems(
            id = id,
            items = items ?: throw Util.missingProperty("items", "items", reader),
            prices = prices ?: throw Util.missingProperty("prices", "prices", reader),
            shippingAddresses = shippingAddresses
                ?: throw Util.missingProperty("shippingAddresses", "shipping_addresses", reader),
            deliveryDelay = deliveryDelay
                ?: throw Util.missingProperty("deliveryDelay", "delivery_delay", reader),
            appliedCoupons = appliedCoupons,
            appliedCashbackCoupons = appliedCashbackCoupons
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartWithOnlyItems?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, using the snake_case JSON names rather
        // than the Kotlin property names, so the output parses back through fromJson.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("prices")
        pricesAdapter.toJson(writer, value_.prices)
        writer.name("shipping_addresses")
        shippingAddressesAdapter.toJson(writer, value_.shippingAddresses)
        writer.name("delivery_delay")
        deliveryDelayAdapter.toJson(writer, value_.deliveryDelay)
        writer.name("applied_coupons")
        appliedCouponsAdapter.toJson(writer, value_.appliedCoupons)
        writer.name("applied_cashback_coupons")
        appliedCouponsAdapter.toJson(writer, value_.appliedCashbackCoupons)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the result: 21 for the prefix, 17 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(39)
        .append("GeneratedJsonAdapter(")
        .append("CartWithOnlyItems")
        .append(')')
        .toString()
}
