/*
 * Converts OrderItem to and from a JSON object whose keys are the snake_case names plus
 * productFromElastic. fromJson matches each key to its position in the options table, reads the
 * value with one of the per-type adapters built from the Moshi instance, and clears that
 * position's bit in a mask; unknown keys are skipped. When all twenty keys were present it calls
 * the OrderItem constructor directly. Otherwise it looks up the default-argument constructor once,
 * caches it in a volatile field, and passes the mask so absent fields get their defaults. toJson
 * writes all twenty keys in one fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.StockStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "unused",
    "SpellCheckingInspection",
)
internal class OrderItemJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItem>() {
    /**
     * Positions in this list are both the indexes selectName returns and the bit numbers cleared
     * in mask. A new key must therefore be appended here and given a when branch with the next
     * bit. It must also be added to both constructor calls and to toJson, and the all-present
     * constant 0xfff00000 must be shifted to match.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "item_id", "name", "sku", "parent_sku", "quantity", "price_excl_tax",
        "price_incl_tax", "total_price_excl_tax", "total_price_incl_tax", "qty_cancelled",
        "qty_invoiced", "qty_returned", "options", "stock_status", "product",
        "rma_qty_allowed", "is_rma_allowed", "personalized", "customizable_options",
        "productFromElastic",
    )

    /**
     * Reads and writes all four String fields, not only itemId; the string argument is just the
     * property name Moshi reports when the lookup fails.
     */
    private val itemIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "itemId",
    )

    /**
     * Primitive int for the required quantity, while nullableIntAdapter below uses the boxed
     * Integer so the qty_* and rma_qty_allowed fields can hold null.
     */
    private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "quantity",
    )

    /**
     * Shared by all four price fields, both unit and total.
     */
    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(
        Price::class.java,
        emptySet(), "priceExclTax",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "qtyCancelled",
    )

    private val optionsAdapter: JsonAdapter<List<ProductAttribute>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductAttribute::class.java,
        ),
        emptySet(), "options",
    )

    private val stockStatusAdapter: JsonAdapter<StockStatus> = moshi.adapter(
        StockStatus::class.java,
        emptySet(), "stockStatus",
    )

    /**
     * Shared by product and productFromElastic.
     */
    private val productAdapter: JsonAdapter<Product> = moshi.adapter(
        Product::class.java,
        emptySet(), "product",
    )

    /**
     * Shared by is_rma_allowed and personalized.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isRmaAllowed",
    )

    private val customizableOptionsAdapter: JsonAdapter<List<OrderItemPersonalizationOption>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderItemPersonalizationOption::class.java,
            ),
            emptySet(), "customizableOptions",
        )

    @Volatile
    private var cachedConstructor: Constructor<OrderItem>? = null

    override fun fromJson(reader: JsonReader): OrderItem {
        // These three start as 0 and false rather than null because the reflective path passes
        // them into primitive int and boolean slots even when their key was absent, and
        // Constructor.newInstance cannot unbox null.
        var quantity: Int? = 0
        var isRmaAllowed: Boolean? = false
        var personalized: Boolean? = false
        // Every bit starts set; each key read clears its own bit, so a bit still set after the
        // loop marks a field that never appeared.
        var mask: Int = -1
        reader.beginObject()

        var itemId: String? = null
        var name: String? = null
        var sku: String? = null
        var parentSku: String? = null
        var priceExclTax: Price? = null
        var priceInclTax: Price? = null
        var qtyCancelled: Int? = null
        var qtyInvoiced: Int? = null
        var qtyReturned: Int? = null
        var options: List<ProductAttribute>? = null
        var stockStatus: StockStatus? = null
        var product: Product? = null
        var rmaQtyAllowed: Int? = null
        var customizableOptions: List<OrderItemPersonalizationOption>? = null
        var productFromElastic: Product? = null
        var totalPriceExclTax: Price? = null
        var totalPriceInclTax: Price? = null
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for a key not in the list.
            when (reader.selectName(this.options)) {
                0 -> {
                    itemId = itemIdAdapter.fromJson(reader)
                    // inv() yields every bit except bit 0; branch n clears bit n in the same way,
                    // so key 4 (quantity) clears the bit worth 16.
                    mask = mask and ((1u).inv().toInt()) // 0xfffffffe
                }

                1 -> {
                    name = itemIdAdapter.fromJson(reader)
                    mask = mask and ((2u).inv().toInt()) // 0xfffffffd
                }

                2 -> {
                    sku = itemIdAdapter.fromJson(reader)
                    mask = mask and ((4u).inv().toInt()) // 0xfffffffb
                }

                3 -> {
                    parentSku = itemIdAdapter.fromJson(reader)
                    mask = mask and ((8u).inv().toInt()) // 0xfffffff7
                }

                4 -> {
                    quantity = quantityAdapter.fromJson(reader)
                    // A JSON null for quantity fails here with unexpectedNull instead of being
                    // stored, since the constructor takes a primitive int.
                    if (quantity == null) {
                        throw Util.unexpectedNull(
                            "quantity",
                            "quantity",
                            reader,
                        )
                    }
                    mask = mask and ((16u).inv().toInt()) // 0xffffffef
                }

                5 -> {
                    priceExclTax = priceAdapter.fromJson(reader)
                    mask = mask and ((32u).inv().toInt()) // 0xffffffdf
                }

                6 -> {
                    priceInclTax = priceAdapter.fromJson(reader)
                    mask = mask and ((64u).inv().toInt()) // 0xffffffbf
                }

                7 -> {
                    totalPriceExclTax = priceAdapter.fromJson(reader)
                    mask = mask and ((128u).inv().toInt()) // 0xffffff7f
                }

                8 -> {
                    totalPriceInclTax = priceAdapter.fromJson(reader)
                    mask = mask and ((256u).inv().toInt()) // 0xfffffeff
                }

                9 -> {
                    // Null is accepted for the quantity counters, which stay boxed Integers in
                    // both constructor calls.
                    qtyCancelled = nullableIntAdapter.fromJson(reader)
                    mask = mask and ((512u).inv().toInt()) // 0xfffffdff
                }

                10 -> {
                    qtyInvoiced = nullableIntAdapter.fromJson(reader)
                    mask = mask and ((1024u).inv().toInt()) // 0xfffffbff
                }

                11 -> {
                    qtyReturned = nullableIntAdapter.fromJson(reader)
                    mask = mask and ((2048u).inv().toInt()) // 0xfffff7ff
                }

                12 -> {
                    options = optionsAdapter.fromJson(reader)
                    mask = mask and ((4096u).inv().toInt()) // 0xffffefff
                }

                13 -> {
                    stockStatus = stockStatusAdapter.fromJson(reader)
                    mask = mask and ((8192u).inv().toInt()) // 0xffffdfff
                }

                14 -> {
                    product = productAdapter.fromJson(reader)
                    mask = mask and ((16384u).inv().toInt()) // 0xffffbfff
                }

                15 -> {
                    rmaQtyAllowed = nullableIntAdapter.fromJson(reader)
                    mask = mask and ((32768u).inv().toInt()) // 0xffff7fff
                }

                16 -> {
                    isRmaAllowed = booleanAdapter.fromJson(reader)
                    // Same rule as quantity: an explicit null is rejected, while an absent key
                    // just leaves the bit set.
                    if (isRmaAllowed == null) {
                        throw Util.unexpectedNull(
                            "isRmaAllowed",
                            "is_rma_allowed",
                            reader,
                        )
                    }
                    mask = mask and ((65536u).inv().toInt()) // 0xfffeffff
                }

                17 -> {
                    personalized = booleanAdapter.fromJson(reader)
                    if (personalized == null) {
                        throw Util.unexpectedNull(
                            "personalized",
                            "personalized",
                            reader,
                        )
                    }
                    mask = mask and ((131072u).inv().toInt()) // 0xfffdffff
                }

                18 -> {
                    customizableOptions = customizableOptionsAdapter.fromJson(reader)
                    mask = mask and ((262144u).inv().toInt()) // 0xfffbffff
                }

                19 -> {
                    productFromElastic = productAdapter.fromJson(reader)
                    mask = mask and ((524288u).inv().toInt()) // 0xfff7ffff
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Twenty keys clear the low twenty bits and leave 0xfff00000, so equality means every key
        // appeared. An object with only item_id and quantity leaves mask 0xffffffee and takes the
        // else branch.
        return if (mask == 0xfff00000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            OrderItem(
                itemId = itemId,
                name = name,
                sku = sku,
                parentSku = parentSku,
                quantity = quantity as Int,
                priceExclTax = priceExclTax,
                priceInclTax = priceInclTax,
                totalPriceExclTax = totalPriceExclTax,
                totalPriceInclTax = totalPriceInclTax,
                qtyCancelled = qtyCancelled,
                qtyInvoiced = qtyInvoiced,
                qtyReturned = qtyReturned,
                options = options,
                stockStatus = stockStatus,
                product = product,
                rmaQtyAllowed = rmaQtyAllowed,
                isRmaAllowed = isRmaAllowed as Boolean,
                personalized = personalized as Boolean,
                customizableOptions = customizableOptions,
                productFromElastic = productFromElastic,
            )
        } else {
            // Kotlin's default-argument constructor takes the twenty property types, then an int
            // mask, then the DefaultConstructorMarker. A set mask bit tells it to ignore the
            // passed value and use that parameter's declared default.
            val localConstructor = cachedConstructor ?: OrderItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Price::class.java,
                Price::class.java,
                Price::class.java,
                Price::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                StockStatus::class.java,
                Product::class.java,
                Int::class.javaObjectType,
                Boolean::class.java,
                Boolean::class.java,
                List::class.java,
                Product::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).apply {
                this@OrderItemJsonAdapter.cachedConstructor = this
            }
            // With the example mask above, only itemId and quantity come from the JSON and the
            // other eighteen fields take defaults; the trailing null fills the marker slot.
            localConstructor.newInstance(
                itemId,
                name,
                sku,
                parentSku,
                quantity,
                priceExclTax,
                priceInclTax,
                totalPriceExclTax,
                totalPriceInclTax,
                qtyCancelled,
                qtyInvoiced,
                qtyReturned,
                options,
                stockStatus,
                product,
                rmaQtyAllowed,
                isRmaAllowed,
                personalized,
                customizableOptions,
                productFromElastic,
                mask,
                null,
            )
        }
    }

    /**
     * A null item throws instead of being written as JSON null. Every property is written, so
     * null-valued fields are handed to their adapters rather than left out.
     */
    override fun toJson(writer: JsonWriter, value_: OrderItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // These key strings must stay identical to those in options, or an item written here will
        // not read back into the same fields.
        writer.name("item_id")
        itemIdAdapter.toJson(writer, value_.itemId)
        writer.name("name")
        itemIdAdapter.toJson(writer, value_.name)
        writer.name("sku")
        itemIdAdapter.toJson(writer, value_.sku)
        writer.name("parent_sku")
        itemIdAdapter.toJson(writer, value_.parentSku)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.name("price_excl_tax")
        priceAdapter.toJson(writer, value_.priceExclTax)
        writer.name("price_incl_tax")
        priceAdapter.toJson(writer, value_.priceInclTax)
        writer.name("total_price_excl_tax")
        priceAdapter.toJson(writer, value_.totalPriceExclTax)
        writer.name("total_price_incl_tax")
        priceAdapter.toJson(writer, value_.totalPriceInclTax)
        writer.name("qty_cancelled")
        nullableIntAdapter.toJson(writer, value_.qtyCancelled)
        writer.name("qty_invoiced")
        nullableIntAdapter.toJson(writer, value_.qtyInvoiced)
        writer.name("qty_returned")
        nullableIntAdapter.toJson(writer, value_.qtyReturned)
        writer.name("options")
        optionsAdapter.toJson(writer, value_.options)
        writer.name("stock_status")
        stockStatusAdapter.toJson(writer, value_.stockStatus)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("rma_qty_allowed")
        nullableIntAdapter.toJson(writer, value_.rmaQtyAllowed)
        writer.name("is_rma_allowed")
        booleanAdapter.toJson(writer, value_.isRmaAllowed)
        writer.name("personalized")
        booleanAdapter.toJson(writer, value_.personalized)
        writer.name("customizable_options")
        customizableOptionsAdapter.toJson(writer, value_.customizableOptions)
        writer.name("productFromElastic")
        productAdapter.toJson(writer, value_.productFromElastic)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type; 31 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter")
        append('(')
        append("OrderItem")
        append(')')
    }
}
