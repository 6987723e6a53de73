/*
 * Reads and writes RmaCreateResponse, an object with optional nested "rma" and "shipment" members,
 * and hands each member to the Moshi adapter for its own type. fromJson records in a bitmask which
 * members appeared. It uses the plain constructor when both did, and otherwise the cached Kotlin
 * defaults constructor, so an empty object {} yields a response with both fields null. toJson
 * writes the two names in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class RmaCreateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RmaCreateResponse>() {

    /**
     * Index 0 maps to rma and index 1 to shipment in the branches of fromJson, so this list and
     * those branches must change together.
     */
    private val options: Options = Options.of("rma", "shipment")

    private val rmaAdapter: JsonAdapter<RmaCreateResponseRmaData?> = moshi.adapter(
        RmaCreateResponseRmaData::class.java,
        emptySet(), "rma")

    private val shipmentAdapter: JsonAdapter<RmaCreateResponseShipment?> = moshi.adapter(
        RmaCreateResponseShipment::class.java,
        emptySet(), "shipment")

    /**
     * Filled on the first object that lacks either member and reused afterwards; volatile so that
     * other threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<RmaCreateResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RmaCreateResponse").append(')') 
    }

    override fun fromJson(reader: JsonReader): RmaCreateResponse {
        var rma: RmaCreateResponseRmaData? = null
        var shipment: RmaCreateResponseShipment? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter is nullable, so "rma": null is accepted and still counts
                    // as present.
                    rma = rmaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    shipment = shipmentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"rma": {...}} leaves mask0 at 0xfffffffd, so the reflective call below runs
        // with bit 1 set and shipment defaults to null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All defaulted parameters were read, call the constructor directly.
            return RmaCreateResponse(
                rma = rma,
			    shipment = shipment
            )
        }
        // Reflectively invoke the synthetic defaults constructor.
        val localConstructor = this.constructorRef ?:
                RmaCreateResponse::class.java.getDeclaredConstructor(RmaCreateResponseRmaData::class.java,
                RmaCreateResponseShipment::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
            rma,
			shipment,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: RmaCreateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rma")
        rmaAdapter.toJson(writer, value.rma)
        writer.name("shipment")
        shipmentAdapter.toJson(writer, value.shipment)
        writer.endObject()
    }
}
