/*
 * Reads and writes the JSON for a CartPrice object. fromJson collects each key into a nullable
 * local by its index in the options table and rejects explicit nulls on the six required
 * properties as it reads them. After endObject it throws for any required property still missing.
 * The three discount properties are optional. One Price adapter and one discount-list adapter each
 * serve several properties, and toJson writes all nine keys in options order through them.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as JsonReader2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class CartPriceJsonAdapter(moshi: Moshi) : JsonAdapter<CartPrice>() {

    /**
     * The index order must match the branches in fromJson; negativeDiscounts is the only camelCase
     * key and must be spelled that way both here and in toJson.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "subtotal_including_tax",
        "discount",
        "discounts",
        "negativeDiscounts",
        "grand_total",
        "subtotal_excluding_tax",
        "subtotal_with_discount_excluding_tax",
        "cash_on_delivery_fee",
        "applied_taxes",
    )

    /**
     * Despite its name, this one Price adapter reads and writes all five Price properties:
     * subtotal including tax, grand total, subtotal excluding tax, discounted subtotal excluding
     * tax and the cash on delivery fee.
     */
    private val subtotalIncludingTaxAdapter: JsonAdapter<Price?> = moshi.adapter(
        Price::class.java,
        emptySet(),
        "subtotalIncludingTax",
    )

    private val discountAdapter: JsonAdapter<CartDiscountSum?> = moshi.adapter(
        CartDiscountSum::class.java,
        emptySet(),
        "discount",
    )

    /**
     * Serves both discounts and negativeDiscounts; the results are stored without a null check, so
     * either list may be null.
     */
    private val discountsAdapter: JsonAdapter<List<CartDiscount>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CartDiscount::class.java,
        ),
        emptySet(),
        "discounts",
    )

    private val appliedTaxesAdapter: JsonAdapter<List<CartTax>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CartTax::class.java),
        emptySet(),
        "appliedTaxes",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"CartPrice"})"

    /**
     * Example: for {"grand_total": null}, selectName gives 4 and the Price adapter returns null,
     * so unexpectedNull for grandTotal (grand_total) is thrown before any further keys are read.
     */
    override fun fromJson(reader: JsonReader2): CartPrice {
        var subtotalIncludingTax: Price? = null
        var discount: CartDiscountSum? = null
        var discounts: List<CartDiscount>? = null
        var negativeDiscounts: List<CartDiscount>? = null
        var grandTotal: Price? = null
        var subtotalExcludingTax: Price? = null
        var subtotalWithDiscountExcludingTax: Price? = null
        var cashOnDeliveryFee: Price? = null
        var appliedTaxes: List<CartTax>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subtotalIncludingTax = subtotalIncludingTaxAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subtotalIncludingTax",
                            "subtotal_including_tax",
                            reader,
                        )
                }

                // Optional: an explicit null or a missing key leaves discount null.
                1 -> discount = discountAdapter.fromJson(reader)

                2 -> discounts = discountsAdapter.fromJson(reader)

                3 -> negativeDiscounts = discountsAdapter.fromJson(reader)

                4 -> {
                    grandTotal = subtotalIncludingTaxAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "grandTotal",
                            "grand_total",
                            reader,
                        )
                }

                5 -> {
                    subtotalExcludingTax = subtotalIncludingTaxAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subtotalExcludingTax",
                            "subtotal_excluding_tax",
                            reader,
                        )
                }

                6 -> {
                    subtotalWithDiscountExcludingTax = subtotalIncludingTaxAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subtotalWithDiscountExcludingTax",
                            "subtotal_with_discount_excluding_tax",
                            reader,
                        )
                }

                // Applies the same null rejection as the Price branches above, here to the fee.
                7 -> cashOnDeliveryFee = subtotalIncludingTaxAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cashOnDeliveryFee",
                        "cash_on_delivery_fee",
                        reader,
                    )

                // An empty array is accepted; only a null value or a missing key fails.
                8 -> appliedTaxes = appliedTaxesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "appliedTaxes",
                        "applied_taxes",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown key and its whole value, nested content included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so an empty object {} reports subtotal_including_tax
        // first.
        return CartPrice(
            subtotalIncludingTax = subtotalIncludingTax ?: throw Util.missingProperty(
                "subtotalIncludingTax",
                "subtotal_including_tax",
                reader,
            ),
            discount = discount,
            discounts = discounts,
            negativeDiscounts = negativeDiscounts,
            grandTotal = grandTotal ?: throw Util.missingProperty(
                "grandTotal",
                "grand_total",
                reader,
            ),
            subtotalExcludingTax = subtotalExcludingTax ?: throw Util.missingProperty(
                "subtotalExcludingTax",
                "subtotal_excluding_tax",
                reader,
            ),
            subtotalWithDiscountExcludingTax = subtotalWithDiscountExcludingTax ?: throw Util.missingProperty(
                "subtotalWithDiscountExcludingTax",
                "subtotal_with_discount_excluding_tax",
                reader,
            ),
            cashOnDeliveryFee = cashOnDeliveryFee ?: throw Util.missingProperty(
                "cashOnDeliveryFee",
                "cash_on_delivery_fee",
                reader,
            ),
            appliedTaxes = appliedTaxes ?: throw Util.missingProperty(
                "appliedTaxes",
                "applied_taxes",
                reader,
            ),
        )
    }

    /**
     * Writes all nine keys in options order, including null optional values; a null CartPrice
     * throws instead, so callers that need to write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CartPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subtotal_including_tax")
        subtotalIncludingTaxAdapter.toJson(writer, value.subtotalIncludingTax)
        writer.name("discount")
        discountAdapter.toJson(writer, value.discount)
        writer.name("discounts")
        discountsAdapter.toJson(writer, value.discounts)
        writer.name("negativeDiscounts")
        discountsAdapter.toJson(writer, value.negativeDiscounts)
        writer.name("grand_total")
        subtotalIncludingTaxAdapter.toJson(writer, value.grandTotal)
        writer.name("subtotal_excluding_tax")
        subtotalIncludingTaxAdapter.toJson(writer, value.subtotalExcludingTax)
        writer.name("subtotal_with_discount_excluding_tax")
        subtotalIncludingTaxAdapter.toJson(writer, value.subtotalWithDiscountExcludingTax)
        writer.name("cash_on_delivery_fee")
        subtotalIncludingTaxAdapter.toJson(writer, value.cashOnDeliveryFee)
        writer.name("applied_taxes")
        appliedTaxesAdapter.toJson(writer, value.appliedTaxes)
        writer.endObject()
    }
}
