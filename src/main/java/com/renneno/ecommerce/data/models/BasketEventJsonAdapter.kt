/*
 * Moshi adapter for BasketEvent that records in a bit mask which of the three defaulted parameters
 * appeared in the JSON. When all three appeared it calls the constructor directly. Otherwise it
 * calls Kotlin's synthetic defaults constructor through reflection, so absent fields take their
 * declared defaults. That constructor is looked up once and cached in a volatile field that later
 * calls share.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as v_2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class BasketEventJsonAdapter(moshi: Moshi) : JsonAdapter<BasketEvent>() {
    /**
     * Index 0, 1 and 2 map to bits 0x1, 0x2 and 0x4 of the mask in fromJson.
     */
    private val options: Options = Options.of(
        "productId",
        "price",
        "quantity"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "productId"
    )

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BasketEvent>? = null

    override fun fromJson(reader: v_2): BasketEvent {
        reader.beginObject()
        var productId: String? = null
        var price: String? = null
        var quantity: String? = null
        // Starts with every bit set; each key that is read clears its bit, so a bit still set
        // means that parameter takes its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    quantity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys read, only the low three bits are clear, giving 0xfffffff8. If only
        // price is read, mask0 is 0xfffffffd and the reflective path runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BasketEvent(
                productId = productId,
                price = price,
                quantity = quantity
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BasketEvent> = this.constructorRef ?:
                    BasketEvent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the synthetic constructor which arguments to replace with defaults, and
            // the trailing null fills its marker parameter.
            localConstructor.newInstance(
                productId,
                price,
                quantity,
                mask0,
                null
            )
        }
    }

    /**
     * Null is rejected; wrap the adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value_: BasketEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }

    /**
     * The capacity 33 equals the result's length: 21 characters of prefix, 11 of type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BasketEvent").append(')')
    }
}
