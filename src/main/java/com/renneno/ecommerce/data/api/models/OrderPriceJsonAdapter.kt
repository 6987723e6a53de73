/*
 * Converts OrderPrice objects to and from a JSON object with seven snake_case keys, handing each
 * value to a Moshi adapter for String or Price. fromJson accepts the keys in any order and records
 * in a bit mask which optional values were present. It then builds the result through the primary
 * constructor, or through a reflected default-argument constructor that it caches. toJson always
 * writes all seven keys in one fixed order. grand_total is the only value that may be neither null
 * nor absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderPriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderPrice>() {

    /**
     * The position of each name is the index that selectName returns in fromJson, so reordering
     * this list means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discount_description",
        "subtotal_including_tax",
        "grand_total",
        "tax_amount",
        "discount_amount",
        "shipping_amount",
        "shipping_incl_tax"
    )

    private val discountDescriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "discountDescription"
    )

    /**
     * This nullable Price adapter is also used for the tax, discount, shipping and
     * shipping-including-tax amounts, in both directions.
     */
    private val subtotalIncludingTaxAdapter: JsonAdapter<Price?> = moshi.adapter(
        Price::class.java,
        emptySet(), "subtotalIncludingTax"
    )

    /**
     * A JSON null for grand_total comes back from this adapter as null, and fromJson then throws,
     * so grandTotal can never be null.
     */
    private val grandTotalAdapter: JsonAdapter<Price> = moshi.adapter(
        Price::class.java,
        emptySet(), "grandTotal"
    )

    @Volatile
    private var constructorRef: Constructor<OrderPrice>? = null
    override fun fromJson(reader: JsonReader): OrderPrice {
        var discountDescription: String? = null
        var subtotalIncludingTax: Price? = null
        var grandTotal: Price? = null
        var taxAmount: Price? = null
        var discountAmount: Price? = null
        var shippingAmount: Price? = null
        var shippingInclTax: Price? = null
        // Starts with all bits set. Each optional key that is read clears its own bit (bits 0, 1,
        // 3, 4, 5 and 6), while bit 2, which belongs to grandTotal, is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    discountDescription = discountDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    subtotalIncludingTax = subtotalIncludingTaxAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // An explicit null throws here; a missing grand_total key is caught only after the
                // loop, by missingProperty.
                2 -> grandTotal = grandTotalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("grandTotal", "grand_total", reader)
                3 -> {
                    taxAmount = subtotalIncludingTaxAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    discountAmount = subtotalIncludingTaxAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    shippingAmount = subtotalIncludingTaxAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    shippingInclTax = subtotalIncludingTaxAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to move to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field with a default value was read, so the primary constructor can be used
        if (mask0 == 0xffffff84.toInt()) {
            // Reached only when all six optional keys were read. Clearing bits 0, 1, 3, 4, 5 and 6
            // of -1 gives 0xffffff84. If tax_amount is missing, bit 3 stays set and the mask is
            // 0xffffff8c, so the else branch runs.
            return OrderPrice(
                discountDescription,
                subtotalIncludingTax,
                grandTotal ?: throw Util.missingProperty("grandTotal", "grand_total", reader),
                taxAmount,
                discountAmount,
                shippingAmount,
                shippingInclTax
            )
        } else {
            // Missing fields fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<OrderPrice> = this.constructorRef ?: OrderPrice::class.java.getDeclaredConstructor(
                String::class.java,
                Price::class.java,
                Price::class.java,
                Price::class.java,
                Price::class.java,
                Price::class.java,
                Price::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // mask0 acts as the defaults bitmask: each set bit tells the synthetic constructor to
            // use the declared default for that parameter. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                discountDescription,
                subtotalIncludingTax,
                grandTotal ?: throw Util.missingProperty("grandTotal", "grand_total", reader),
                taxAmount,
                discountAmount,
                shippingAmount,
                shippingInclTax,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderPrice?) {
        // A null value is rejected rather than written; callers that need null output must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discount_description")
        discountDescriptionAdapter.toJson(writer, value.discountDescription)
        writer.name("subtotal_including_tax")
        subtotalIncludingTaxAdapter.toJson(writer, value.subtotalIncludingTax)
        writer.name("grand_total")
        grandTotalAdapter.toJson(writer, value.grandTotal)
        writer.name("tax_amount")
        subtotalIncludingTaxAdapter.toJson(writer, value.taxAmount)
        writer.name("discount_amount")
        subtotalIncludingTaxAdapter.toJson(writer, value.discountAmount)
        writer.name("shipping_amount")
        subtotalIncludingTaxAdapter.toJson(writer, value.shippingAmount)
        writer.name("shipping_incl_tax")
        subtotalIncludingTaxAdapter.toJson(writer, value.shippingInclTax)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("OrderPrice").append(')')
        }
    }
}
