/*
 * Converts between CartImportantAmountsResponse and JSON objects with "status" and "data" keys,
 * and passes the nested amounts to the CartImportantAmounts adapter that Moshi supplies. fromJson
 * records in a bit mask which keys appeared. When both appeared it calls the primary constructor;
 * otherwise it calls the synthetic constructor, so absent properties take their null defaults.
 * toJson writes both keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartImportantAmountsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartImportantAmountsResponse>() {
    /**
     * Option indexes 0 and 1 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val dataAdapter: JsonAdapter<CartImportantAmounts?> =
        moshi.adapter(CartImportantAmounts::class.java, emptySet(), "data")

    // Synthetic constructor that fills in defaults for properties missing from the JSON
    @Volatile
    private var constructorCache: Constructor<CartImportantAmountsResponse>? = null

    public override fun fromJson(reader: JsonReader): CartImportantAmountsResponse {
        reader.beginObject()

        var status: String? = null
        var data: CartImportantAmounts? = null
        // A bit is cleared for every property read; -4 means all of them were present
        var mask0 = -1
        while (reader.hasNext()) {
            // For an unknown key (-1), both the name and the value are skipped. A duplicate key
            // replaces the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    // An explicit JSON null still clears bit 1, so it counts as present and is
                    // passed on as null.
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
            }
        }
        reader.endObject()
        // Example: {"status":"ok"} leaves mask0 at -1 and not 1 = -2. Bit 1 is still set because
        // data was absent, so the else branch runs. An empty object keeps -1.
        if (mask0 == -4) {
            return CartImportantAmountsResponse(
                status = status,
                data = data
            )
        } else {
            // The constructor is cached after the first lookup, and @Volatile makes the stored
            // reference visible to other threads. The final null fills the marker parameter.
            val localConstructor: Constructor<CartImportantAmountsResponse> = this.constructorCache ?: CartImportantAmountsResponse::class.java.getDeclaredConstructor( String::class.java, CartImportantAmounts::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            return localConstructor.newInstance(
                status,
                data,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: CartImportantAmountsResponse?) {
        // A null value throws rather than writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.statusAdapter.toJson(writer, value.status)
        writer.name("data")
        this.dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 50 = 21 for "GeneratedJsonAdapter(" + 28 for the class name + 1 for ")".
     */
    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("CartImportantAmountsResponse").append(')')
        }
}
