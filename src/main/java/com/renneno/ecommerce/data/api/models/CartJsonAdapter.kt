/*
 * Converts a Cart to and from JSON with Moshi and hands each property to a child adapter for its
 * declared type. fromJson walks the object once and matches each key by its index in the options
 * table. It stores each decoded value in a local and builds the Cart only after the closing brace,
 * so required properties are checked at the end. toJson writes all thirteen keys in a fixed order
 * through the same child adapters. The adapters are looked up once in the constructor from the
 * Moshi instance passed in and are reused on every call.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as JsonReader2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

/**
 * The Moshi passed in must already be able to supply an adapter for every nested model type,
 * because each lookup runs while the fields initialize and a missing adapter fails construction.
 */
class CartJsonAdapter(moshi: Moshi) : JsonAdapter<Cart>() {

    /**
     * selectName returns the position of the matched key in this list, so the order here must
     * match the numeric branches in fromJson, and inserting a key shifts every later index. The
     * keys are JSON spellings, mostly snake_case, but amountMissingForFreeShipping stays
     * camelCase, and toJson must write the same spellings for its output to read back.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "id",
        "email",
        "billing_address",
        "shipping_addresses",
        "items",
        "available_payment_methods",
        "selected_payment_method",
        "applied_coupons",
        "applied_cashback_coupons",
        "prices",
        "amountMissingForFreeShipping",
        "destination_attributes",
        "delivery_delay",
    )

    /**
     * Shared by id and email; neither branch null-checks the result, so both can end up null in
     * the Cart.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * The caller null-checks this adapter's result, so a JSON null for billing_address is rejected
     * rather than stored.
     */
    private val billingAddressAdapter: JsonAdapter<BillingAddress?> = moshi.adapter(
        BillingAddress::class.java,
        emptySet(),
        "billingAddress",
    )

    /**
     * Types.newParameterizedType builds List<ShippingAddress> at runtime so Moshi can choose an
     * element adapter; passing a plain List class would lose the element type.
     */
    private val shippingAddressesAdapter: JsonAdapter<List<ShippingAddress>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ShippingAddress::class.java,
            ),
            emptySet(),
            "shippingAddresses",
        )

    private val itemsAdapter: JsonAdapter<List<CartProduct>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CartProduct::class.java),
        emptySet(),
        "items",
    )

    private val availablePaymentMethodsAdapter: JsonAdapter<List<PaymentMethod>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
            emptySet(),
            "availablePaymentMethods",
        )

    private val selectedPaymentMethodAdapter: JsonAdapter<PaymentMethod?> = moshi.adapter(
        PaymentMethod::class.java,
        emptySet(),
        "selectedPaymentMethod",
    )

    /**
     * Used for both applied_coupons and applied_cashback_coupons, since both hold AppliedCoupon
     * lists; neither result is null-checked, so either may be absent or null.
     */
    private val appliedCouponsAdapter: JsonAdapter<List<AppliedCoupon>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AppliedCoupon::class.java),
        emptySet(),
        "appliedCoupons",
    )

    private val pricesAdapter: JsonAdapter<CartPrice?> = moshi.adapter(
        CartPrice::class.java,
        emptySet(),
        "prices",
    )

    /**
     * javaObjectType requests the boxed java.lang.Float adapter, which matches the nullable Float
     * property that stays null when the key is absent.
     */
    private val amountMissingForFreeShippingAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "amountMissingForFreeShipping",
    )

    private val destinationAttributesAdapter: JsonAdapter<ShippingDestination> = moshi.adapter(
        ShippingDestination::class.java,
        emptySet(),
        "destinationAttributes",
    )

    private val deliveryDelayAdapter: JsonAdapter<DeliveryDelay> = moshi.adapter(
        DeliveryDelay::class.java,
        emptySet(),
        "deliveryDelay",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"Cart"})"

    /**
     * Every local starts as null, so after the loop a required property that was never seen can be
     * told apart from one that was set.
     */
    override fun fromJson(reader: JsonReader2): Cart {
        var cartId: String? = null
        var email: String? = null
        var billingAddress: BillingAddress? = null
        var shippingAddresses: List<ShippingAddress>? = null
        var items: List<CartProduct>? = null
        var availablePaymentMethods: List<PaymentMethod>? = null
        var selectedPaymentMethod: PaymentMethod? = null
        var appliedCoupons: List<AppliedCoupon>? = null
        var appliedCashbackCoupons: List<AppliedCoupon>? = null
        var prices: CartPrice? = null
        var amountMissingForFreeShipping: Float? = null
        var destinationAttributes: ShippingDestination? = null
        var deliveryDelay: DeliveryDelay? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is decoded twice, and the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> cartId = stringAdapter.fromJson(reader)

                1 -> email = stringAdapter.fromJson(reader)

                // A key that is present with a JSON null throws unexpectedNull at once and names
                // both the Kotlin property and the JSON key; an absent key is caught later by
                // missingProperty.
                2 -> {
                    billingAddress = billingAddressAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "billingAddress",
                            "billing_address",
                            reader,
                        )
                }

                3 -> {
                    shippingAddresses = shippingAddressesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "shippingAddresses",
                            "shipping_addresses",
                            reader,
                        )
                }

                4 -> {
                    items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                }

                5 -> {
                    availablePaymentMethods = availablePaymentMethodsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "availablePaymentMethods",
                            "available_payment_methods",
                            reader,
                        )
                }

                6 -> {
                    selectedPaymentMethod = selectedPaymentMethodAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "selectedPaymentMethod",
                            "selected_payment_method",
                            reader,
                        )
                }

                7 -> appliedCoupons = appliedCouponsAdapter.fromJson(reader)

                8 -> appliedCashbackCoupons = appliedCouponsAdapter.fromJson(reader)

                9 -> {
                    prices = pricesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prices", "prices", reader)
                }

                // Optional: an explicit null and a missing key both leave this null.
                10 -> amountMissingForFreeShipping = amountMissingForFreeShippingAdapter.fromJson(reader)

                11 -> {
                    destinationAttributes = destinationAttributesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "destinationAttributes",
                            "destination_attributes",
                            reader,
                        )
                }

                12 -> {
                    deliveryDelay = deliveryDelayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deliveryDelay",
                            "delivery_delay",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unknown key and skipValue consumes its whole value,
                    // including nested objects or arrays, which leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the Cart is built, so the reader has finished this
        // object before any missing-property error is thrown.
        reader.endObject()
        // Required checks run in argument order. For example, {"id":"c1","items":[]} sets cartId
        // and items, then fails on billingAddress (billing_address) before shipping_addresses or
        // any later property is checked.
        return Cart(
            id = cartId,
            email = email,
            billingAddress = billingAddress ?: throw Util.missingProperty(
                "billingAddress",
                "billing_address",
                reader,
            ),
            shippingAddresses = shippingAddresses ?: throw Util.missingProperty(
                "shippingAddresses",
                "shipping_addresses",
                reader,
            ),
            items = items ?: throw Util.missingProperty(
                "items",
                "items",
                reader,
            ),
            availablePaymentMethods = availablePaymentMethods ?: throw Util.missingProperty(
                "availablePaymentMethods",
                "available_payment_methods",
                reader,
            ),
            selectedPaymentMethod = selectedPaymentMethod ?: throw Util.missingProperty(
                "selectedPaymentMethod",
                "selected_payment_method",
                reader,
            ),
            appliedCoupons = appliedCoupons,
            appliedCashbackCoupons = appliedCashbackCoupons,
            prices = prices ?: throw Util.missingProperty(
                "prices",
                "prices",
                reader,
            ),
            amountMissingForFreeShipping = amountMissingForFreeShipping,
            destinationAttributes = destinationAttributes ?: throw Util.missingProperty(
                "destinationAttributes",
                "destination_attributes",
                reader,
            ),
            deliveryDelay = deliveryDelay ?: throw Util.missingProperty(
                "deliveryDelay",
                "delivery_delay",
                reader,
            ),
        )
    }

    /**
     * Every key is written whether or not its value is null, in the same order as the options
     * table.
     */
    override fun toJson(writer: JsonWriter, value: Cart?) {
        if (value == null) {
            // A null Cart should go through adapter.nullSafe(), which writes JSON null without
            // calling this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("billing_address")
        billingAddressAdapter.toJson(writer, value.billingAddress)
        writer.name("shipping_addresses")
        shippingAddressesAdapter.toJson(writer, value.shippingAddresses)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("available_payment_methods")
        availablePaymentMethodsAdapter.toJson(writer, value.availablePaymentMethods)
        writer.name("selected_payment_method")
        selectedPaymentMethodAdapter.toJson(writer, value.selectedPaymentMethod)
        writer.name("applied_coupons")
        appliedCouponsAdapter.toJson(writer, value.appliedCoupons)
        writer.name("applied_cashback_coupons")
        appliedCouponsAdapter.toJson(writer, value.appliedCashbackCoupons)
        writer.name("prices")
        pricesAdapter.toJson(writer, value.prices)
        writer.name("amountMissingForFreeShipping")
        amountMissingForFreeShippingAdapter.toJson(writer, value.amountMissingForFreeShipping)
        writer.name("destination_attributes")
        destinationAttributesAdapter.toJson(writer, value.destinationAttributes)
        writer.name("delivery_delay")
        deliveryDelayAdapter.toJson(writer, value.deliveryDelay)
        writer.endObject()
    }
}
