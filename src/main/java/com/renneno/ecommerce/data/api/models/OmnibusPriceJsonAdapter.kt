/*
 * Converts OmnibusPrice to and from a JSON object with a single final_price key, passing the Price
 * value to an adapter from the given Moshi. fromJson records whether the key appeared and picks
 * the constructor from that.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OmnibusPriceJsonAdapter(moshi: Moshi) : JsonAdapter<OmnibusPrice>() {

    private val options: JsonReader.Options = JsonReader.Options.of("final_price")
    private val priceAdapter: JsonAdapter<Price?> =
        moshi.adapter(Price::class.java, emptySet(), "finalPrice")

    @Volatile
    private var constructorRef: Constructor<OmnibusPrice>? = null

    override fun fromJson(reader: JsonReader): OmnibusPrice {
        reader.beginObject()
        var finalPrice: Price? = null
        // Bit 0 is cleared when final_price is read, even if its value is null.
        var i = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    finalPrice = priceAdapter.fromJson(reader)
                    i = i and 0x1.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present, so its explicit value, possibly null, goes to the normal
        // constructor. If the key was absent, i stays -1 and the reflective constructor applies
        // finalPrice's default of null.
        if (i == -2) {
            return OmnibusPrice(finalPrice)
        }
        // The defaults constructor is resolved once and cached in the volatile field for later
        // calls.
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            localConstructor = OmnibusPrice::class.java.getDeclaredConstructor(
                Price::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        return localConstructor!!.newInstance(finalPrice, Integer.valueOf(i), null)
    }

    override fun toJson(writer: JsonWriter, value_: OmnibusPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("final_price")
        priceAdapter.toJson(writer, value_.finalPrice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmnibusPrice)"
    }
}
