/*
 * Converts WardrobeItem to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed name table, hands the value to a per-type adapter built once in the constructor, and
 * records in a bit mask which of the six properties appeared. If all six appeared it calls the
 * plain constructor; otherwise it calls, by reflection, the constructor that fills in defaults,
 * and caches that constructor in constructorRef. Unknown keys are skipped. toJson writes all six
 * keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.`data`.api.enums.StockStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WardrobeItemJsonAdapter(moshi: Moshi) : JsonAdapter<WardrobeItem>() {

    /**
     * selectName returns a key's index in this list, and the when branches in fromJson rely on
     * that index, so the order here must match them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sku", "parent_sku", "quantity", "stock_status", "options", "product")

    /**
     * One String adapter serves both sku and parent_sku, and its nullable type lets a JSON null be
     * stored as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * The adapter is for primitive Int, so a null result is rejected in fromJson.
     */
    private val quantityAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quantity")

    private val stockStatusAdapter: JsonAdapter<StockStatus?> =
        moshi.adapter(StockStatus::class.java, emptySet(), "stockStatus")

    private val optionsAdapter: JsonAdapter<List<ProductAttribute>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductAttribute::class.java), emptySet(), "options")

    private val productAdapter: JsonAdapter<Product?> =
        moshi.adapter(Product::class.java, emptySet(), "product")

    @Volatile
    private var constructorRef: Constructor<WardrobeItem>? = null

    override fun fromJson(reader: JsonReader): WardrobeItem {
        var sku: String? = null
        var parentSku: String? = null
        // Starts at 0, not null. If "quantity" is absent, this 0 is still passed, but its mask bit
        // stays set, so the constructor uses its own default instead.
        var quantity: Int? = 0
        var stockStatus: StockStatus? = null
        var options: List<ProductAttribute>? = null
        var product: Product? = null
        // Each bit stays set while its property is absent, so the default value is used
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sku = stringAdapter.fromJson(reader)
                    // Each branch clears only its own bit: sku 1, parentSku 2, quantity 4,
                    // stockStatus 8, options 16, product 32.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    parentSku = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null for quantity throws here, because the property is a primitive
                    // Int.
                    quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quantity",
                        "quantity",
                        reader
                    )

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    stockStatus = stockStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    options = optionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    product = productAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, so it means every key appeared. Example:
        // JSON holding only sku and quantity leaves -1 & ~1 & ~4 = -6, so the else branch runs
        // with the bits for parentSku, stockStatus, options and product still set.
        return if (mask0 == 0xffffffc0.toInt()) {
            // quantity cannot be null here, because it starts at 0 and branch 2 either assigns a
            // value or throws.
            WardrobeItem(sku, parentSku, quantity!!, stockStatus, options, product)
        } else {
            // Some properties were missing: call the synthetic constructor that fills in defaults
            val localConstructor: Constructor<WardrobeItem> =
                this.constructorRef ?: WardrobeItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    StockStatus::class.java,
                    List::class.java,
                    Product::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                sku,
                parentSku,
                quantity,
                stockStatus,
                options,
                product,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WardrobeItem?) {
        // Null is refused, so a caller that needs to write null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written whatever its value, and in the same order as the name table.
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("parent_sku")
        stringAdapter.toJson(writer, value.parentSku)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value.quantity)
        writer.name("stock_status")
        stockStatusAdapter.toJson(writer, value.stockStatus)
        writer.name("options")
        optionsAdapter.toJson(writer, value.options)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(WardrobeItem)") }
}
