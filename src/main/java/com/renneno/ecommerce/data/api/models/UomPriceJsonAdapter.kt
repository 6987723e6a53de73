/*
 * Converts UomPrice to and from a JSON object with a single optional key, "final_price", and
 * passes its value to the nullable Price adapter that Moshi supplies. fromJson records in mask0
 * whether the key appeared. If it did, the constructor is called directly; if not, a reflected
 * constructor cached in constructorRef applies the default.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UomPriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UomPrice>() {

    private val options: JsonReader.Options = JsonReader.Options.of("final_price")

    private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(
        Price::class.java,
        emptySet(),
        "finalPrice",
    )

    @Volatile
    private var constructorRef: Constructor<UomPrice>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("UomPrice")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UomPrice {
        reader.beginObject()
        var mask0 = -1
        var finalPrice: Price? = null
        while (reader.hasNext()) {
            // Any key other than final_price gives -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    finalPrice = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Example: an object containing final_price clears bit 0, giving 0xFFFFFFFE and the direct
        // call; an empty object {} leaves mask0 at -1, so bit 0 stays set and the default is used.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            UomPrice(
                finalPrice = finalPrice
            )
        } else {
            // Set bits in mask0 tell the synthetic constructor which parameters take their defaults
            val localConstructor: Constructor<UomPrice> = this.constructorRef
                ?: UomPrice::class.java.getDeclaredConstructor(Price::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                finalPrice,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UomPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("final_price")
        nullablePriceAdapter.toJson(writer, value.finalPrice)
        writer.endObject()
    }
}
