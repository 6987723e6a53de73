/*
 * Converts CartProduct to and from JSON field by field, using delegate adapters fetched once from
 * the Moshi instance at construction. fromJson gathers each known key into a local variable and
 * records in a bit mask which defaulted constructor parameters were present. It then builds the
 * object with the ordinary constructor when all of them were supplied. Otherwise it uses Kotlin's
 * synthetic defaults constructor, found by reflection and cached in constructorRef. toJson writes
 * every key in a fixed order through the same delegates.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartProduct>() {
    /**
     * Keys are listed in constructor-parameter order. selectName returns a key's index in this
     * list, so index n both picks the when branch and matches bit n of the mask in fromJson.
     * Reordering the list would break both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uid", "deferred",
        "quantity", "configurable_options", "price_excl_tax", "price_incl_tax",
        "total_price_excl_tax", "total_price_incl_tax", "prices", "product", "qty",
        "is_delay", "personalized", "last_piece", "customizable_options")

    /**
     * One Int delegate serves id, quantity and qty, even though it is requested under the name id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "uid")

    /**
     * Shared by deferred, isDelay and personalized.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "deferred")

    /**
     * The parameterized List type makes the delegate decode each element as ProductOption;
     * customizableOptionsAdapter below follows the same pattern.
     */
    private val configurableOptionsAdapter: JsonAdapter<List<ProductOption>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductOption::class.java),
            emptySet(), "configurableOptions")

    /**
     * One nullable Price delegate reads and writes all four price fields. No null check follows
     * its reads, so a null result is stored as is.
     */
    private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
        emptySet(), "priceExclTax")

    private val pricesAdapter: JsonAdapter<CartProductPrice?> =
        moshi.adapter(CartProductPrice::class.java,
            emptySet(), "prices")

    private val productAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java,
        emptySet(), "product")

    private val lastPieceAdapter: JsonAdapter<CartProductSalableQty?> =
        moshi.adapter(CartProductSalableQty::class.java,
            emptySet(), "lastPiece")

    private val customizableOptionsAdapter: JsonAdapter<List<CartProductPersonalizationOption>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CartProductPersonalizationOption::class.java),
            emptySet(), "customizableOptions")

    @Volatile
    private var constructorRef: Constructor<CartProduct>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CartProduct)"

    override fun fromJson(reader: JsonReader): CartProduct {
        // Required values start as null so a missing key can be detected after the loop.
        // personalized starts as false so the direct constructor call can unwrap it with !! even
        // when the key is absent.
        var id: Int? = null
        var uid: String? = null
        var deferred: Boolean? = null
        var quantity: Int? = null
        var configurableOptions: List<ProductOption>? = null
        var priceExclTax: Price? = null
        var priceInclTax: Price? = null
        var totalPriceExclTax: Price? = null
        var totalPriceInclTax: Price? = null
        var prices: CartProductPrice? = null
        var product: Product? = null
        var qty: Int? = null
        var isDelay: Boolean? = null
        var personalized: Boolean? = false
        var lastPiece: CartProductSalableQty? = null
        var customizableOptions: List<CartProductPersonalizationOption>? = null
        // All bits set means every defaulted parameter is still unsupplied. Reading a defaulted
        // key clears the bit at its parameter index; for example, configurable_options (index 4)
        // clears 0x10.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 for an unknown key. A key seen
            // twice overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader is
                    // left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key that is present but null fails here with unexpectedNull; a
                // required key that is absent fails after the loop with missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid",
                    "uid", reader)

                2 -> deferred = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deferred",
                    "deferred", reader)

                3 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                    "quantity", reader)

                // A nullable field takes a JSON null without a check and still clears its bit, so
                // an explicit null reaches the constructor as given.
                4 -> {
                    configurableOptions = configurableOptionsAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    priceExclTax = priceAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    priceInclTax = priceAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    totalPriceExclTax = priceAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    totalPriceInclTax = priceAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    prices = pricesAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
                    "product", reader)

                11 -> qty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qty", "qty",
                    reader)

                12 -> isDelay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDelay",
                    "is_delay", reader)

                // Unlike the other defaulted fields, personalized is non-null, so an explicit null
                // fails here instead of falling back to false.
                13 -> {
                    personalized = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "personalized",
                        "personalized", reader)
                    mask = mask and 0xffffdfff.toInt()
                }

                14 -> {
                    lastPiece = lastPieceAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }

                15 -> {
                    customizableOptions = customizableOptionsAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff1c0f is -1 with bits 4–9 and 13–15 cleared, meaning every defaulted parameter was
        // read. If one such key is missing, say last_piece, bit 14 stays set and the mask becomes
        // 0xffff5c0f, which sends construction down the reflective branch.
        if (mask == 0xffff1c0f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CartProduct(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                deferred = deferred ?: throw Util.missingProperty("deferred", "deferred", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                configurableOptions = configurableOptions,
                priceExclTax = priceExclTax,
                priceInclTax = priceInclTax,
                totalPriceExclTax = totalPriceExclTax,
                totalPriceInclTax = totalPriceInclTax,
                prices = prices,
                product = product ?: throw Util.missingProperty("product", "product", reader),
                qty = qty ?: throw Util.missingProperty("qty", "qty", reader),
                isDelay = isDelay ?: throw Util.missingProperty("isDelay", "is_delay", reader),
                personalized = personalized!!,
                lastPiece = lastPiece,
                customizableOptions = customizableOptions
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CartProduct> = this.constructorRef ?: CartProduct::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                List::class.java, Price::class.java, Price::class.java, Price::class.java,
                Price::class.java, CartProductPrice::class.java, Product::class.java,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, CartProductSalableQty::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The looked-up constructor takes the 16 properties, then an Int mask and a
                // DefaultConstructorMarker. Storing it here lets later calls skip the reflective
                // lookup.
                this.constructorRef = it
            }
            // The required-field checks still run before the call. A set bit in mask tells the
            // synthetic constructor to use the declared default for that parameter and ignore the
            // value passed in its slot. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                deferred ?: throw Util.missingProperty("deferred", "deferred", reader),
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                configurableOptions,
                priceExclTax,
                priceInclTax,
                totalPriceExclTax,
                totalPriceInclTax,
                prices,
                product ?: throw Util.missingProperty("product", "product", reader),
                qty ?: throw Util.missingProperty("qty", "qty", reader),
                isDelay ?: throw Util.missingProperty("isDelay", "is_delay", reader),
                personalized,
                lastPiece,
                customizableOptions,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CartProduct?) {
        // This adapter rejects a null value itself instead of writing a JSON null, so nullable
        // values must go through a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order whatever its value. Nullable properties are handed
        // to their delegates as is, so the output for a null depends on those delegates and the
        // writer.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("deferred")
        booleanAdapter.toJson(writer, value.deferred)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("configurable_options")
        configurableOptionsAdapter.toJson(writer, value.configurableOptions)
        writer.name("price_excl_tax")
        priceAdapter.toJson(writer, value.priceExclTax)
        writer.name("price_incl_tax")
        priceAdapter.toJson(writer, value.priceInclTax)
        writer.name("total_price_excl_tax")
        priceAdapter.toJson(writer, value.totalPriceExclTax)
        writer.name("total_price_incl_tax")
        priceAdapter.toJson(writer, value.totalPriceInclTax)
        writer.name("prices")
        pricesAdapter.toJson(writer, value.prices)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.name("qty")
        intAdapter.toJson(writer, value.qty)
        writer.name("is_delay")
        booleanAdapter.toJson(writer, value.isDelay)
        writer.name("personalized")
        booleanAdapter.toJson(writer, value.personalized)
        writer.name("last_piece")
        lastPieceAdapter.toJson(writer, value.lastPiece)
        writer.name("customizable_options")
        this.customizableOptionsAdapter.toJson(writer, value.customizableOptions)
        writer.endObject()
    }
}
