/*
 * Converts between CartImportantAmounts and JSON objects with the keys currentCashback,
 * nextPossibleCashback and possibleDiscount. fromJson starts every property at null and overwrites
 * it from whichever keys appear. A missing key therefore ends as null, and the primary constructor
 * suffices without a mask or a reflective constructor. toJson writes the three keys in a fixed
 * order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartImportantAmountsJsonAdapter(moshi: Moshi) : JsonAdapter<CartImportantAmounts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currentCashback",
        "nextPossibleCashback", "possibleDiscount")

    /**
     * A single adapter serves both cashback fields because they share the CartCashback type.
     */
    private val cartCashbackAdapter: JsonAdapter<CartCashback?> =
        moshi.adapter(CartCashback::class.java, emptySet(), "currentCashback")

    /**
     * javaObjectType requests a boxed Float, so a null discount can be read and written.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "possibleDiscount")

    public override fun fromJson(reader: JsonReader): CartImportantAmounts {
        reader.beginObject()

        var currentCashback: CartCashback? = null
        var nextPossibleCashback: CartCashback? = null
        var possibleDiscount: Float? = null
        while (reader.hasNext()) {
            // Indexes follow the order in options. -1 marks an unknown key, and its name and value
            // are skipped. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> currentCashback = cartCashbackAdapter.fromJson(reader)
                1 -> nextPossibleCashback = cartCashbackAdapter.fromJson(reader)
                2 -> possibleDiscount = floatAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CartImportantAmounts(
            currentCashback = currentCashback,
            nextPossibleCashback = nextPossibleCashback,
            possibleDiscount = possibleDiscount
        )
    }

    public override fun toJson(writer: JsonWriter, value: CartImportantAmounts?) {
        // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe
        // handles nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentCashback")
        this.cartCashbackAdapter.toJson(writer, value.currentCashback)
        writer.name("nextPossibleCashback")
        this.cartCashbackAdapter.toJson(writer, value.nextPossibleCashback)
        writer.name("possibleDiscount")
        this.floatAdapter.toJson(writer, value.possibleDiscount)
        writer.endObject()
    }

    /**
     * 42 = 21 for "GeneratedJsonAdapter(" + 20 for the class name + 1 for ")".
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("CartImportantAmounts").append(')')
        }
}
