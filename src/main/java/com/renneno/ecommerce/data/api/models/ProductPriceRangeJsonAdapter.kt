/*
 * Reads and writes ProductPriceRange as a JSON object with the keys "omnibus_price" and
 * "uom_price", and parses each with its own nested adapter. fromJson skips other keys and clears
 * one bit of mask0 for each key found. It uses the direct constructor when both keys came, or the
 * cached defaults constructor when either is missing. toJson always writes both keys, passing null
 * properties to the nested adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPriceRangeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPriceRange>() {

    /**
     * Index 0 is "omnibus_price" and index 1 is "uom_price"; the when branches below match this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("omnibus_price", "uom_price")

    private val omnibusPriceAdapter: JsonAdapter<OmnibusPrice> =
            moshi.adapter(OmnibusPrice::class.java, emptySet(), "omnibusPrice")

    private val uomPriceAdapter: JsonAdapter<UomPrice> =
            moshi.adapter(UomPrice::class.java, emptySet(), "uomPrice")

    @Volatile
    private var constructorRef: Constructor<ProductPriceRange>? = null

    override fun fromJson(reader: JsonReader): ProductPriceRange {
        var omnibusPrice: OmnibusPrice? = null
        var uomPrice: UomPrice? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value still counts as present, so it is passed on rather than
                    // defaulted; a later duplicate key overwrites it.
                    omnibusPrice = omnibusPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    uomPrice = uomPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. An empty object leaves mask0 at -1, so both
        // properties take their null defaults.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductPriceRange(
                    omnibusPrice,
                    uomPrice
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductPriceRange> =
                    this.constructorRef ?: ProductPriceRange::class.java.getDeclaredConstructor(
                    OmnibusPrice::class.java, UomPrice::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the looked-up parameter order: both values, the mask, then null for
            // the marker parameter.
            return localConstructor.newInstance(
                    omnibusPrice,
                    uomPrice,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductPriceRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("omnibus_price")
        omnibusPriceAdapter.toJson(writer, value.omnibusPrice)
        writer.name("uom_price")
        uomPriceAdapter.toJson(writer, value.uomPrice)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the built text: 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProductPriceRange").append(')')
    }
}
