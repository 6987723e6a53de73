/*
 * Converts a shipment JSON object to and from Shipment with Moshi, looking up one delegate adapter
 * per property when the adapter is built. Reading walks the object key by key, matching names
 * against a fixed options table, and keeps the last value seen for each key. It then checks that
 * logo and name were present before building the Shipment. Writing emits all four keys in a fixed
 * order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class ShipmentJsonAdapter(moshi: Moshi) : JsonAdapter<Shipment>() {
    /**
     * selectName returns an index into this list, so this order must match the when branches in
     * fromJson; for example, the key price yields 2.
     */
    private val options: Options = Options.of("logo", "name", "price", "is_free")

    private val logoAdapter: JsonAdapter<ImageUrl> = moshi.adapter(ImageUrl::class.java, emptySet(), "logo")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val priceAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "price")

    /**
     * The boxed Boolean class is requested so the value can be typed Boolean?; no null check
     * follows for is_free, so it may be absent or null.
     */
    private val isFreeAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "isFree"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Shipment)"

    override fun fromJson(reader: JsonReader): Shipment {
        reader.beginObject()
        var logo: ImageUrl? = null
        var name: String? = null
        var price: String? = null
        var isFree: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    logo = logoAdapter.fromJson(reader)
                    // A JSON null for a required key fails here at once, while an absent key is
                    // caught only after the loop ends.
                    if (logo == null) {
                        throw Util.unexpectedNull("logo", "logo", reader)
                    }
                }

                1 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    price = priceAdapter.fromJson(reader)
                }

                3 -> {
                    isFree = isFreeAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The checks run in this order, so when both logo and name are missing the error names
        // logo.
        if (logo == null) {
            throw Util.missingProperty("logo", "logo", reader)
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return Shipment(logo, name, price, isFree)
    }

    override fun toJson(writer: JsonWriter, value: Shipment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logo")
        logoAdapter.toJson(writer, value.logo)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("is_free")
        isFreeAdapter.toJson(writer, value.isFree)
        writer.endObject()
    }
}
