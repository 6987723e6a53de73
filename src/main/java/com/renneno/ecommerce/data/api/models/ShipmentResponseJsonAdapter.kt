/*
 * Converts the shipments response JSON object to and from ShipmentResponse, building one delegate
 * adapter per property type at construction. fromJson reads keys in any order through a fixed
 * options table. It fails at once when a required key holds null and, after the object closes,
 * when a required key never appeared. Only currency may be missing or null. toJson writes all five
 * keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class ShipmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShipmentResponse>() {
    /**
     * The indices 0 to 4 returned by selectName follow this order and pick the when branches
     * below; shipments_url, for example, maps to 4.
     */
    private val options: Options = Options.of("currency", "rma_days", "rma_url", "shipments", "shipments_url")

    private val currencyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * javaPrimitiveType is nullable in Kotlin's API, so !! is needed even though Int always has
     * the primitive int class, matching the non-null Int property.
     */
    private val rmaDaysAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "rmaDays")

    // Shared by rma_url and shipments_url.
    private val rmaUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rmaUrl")

    /**
     * Moshi resolves this List<Shipment> adapter from its registered factories, which in turn
     * supply the adapter used for each Shipment element.
     */
    private val shipmentsAdapter: JsonAdapter<List<Shipment>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Shipment::class.java
            ), emptySet(), "shipments"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ShipmentResponse)"

    override fun fromJson(reader: JsonReader): ShipmentResponse {
        reader.beginObject()
        var currency: String? = null
        var rmaDays: Int? = null
        var rmaUrl: String? = null
        var shipments: List<Shipment>? = null
        var shipmentsUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    currency = currencyAdapter.fromJson(reader)
                }

                1 -> {
                    rmaDays = rmaDaysAdapter.fromJson(reader)
                    // A null check inside the loop reports a JSON null for a required key, naming
                    // both the Kotlin property and the JSON key.
                    if (rmaDays == null) {
                        throw Util.unexpectedNull("rmaDays", "rma_days", reader)
                    }
                }

                2 -> {
                    rmaUrl = rmaUrlAdapter.fromJson(reader)
                    if (rmaUrl == null) {
                        throw Util.unexpectedNull("rmaUrl", "rma_url", reader)
                    }
                }

                3 -> {
                    shipments = shipmentsAdapter.fromJson(reader)
                    if (shipments == null) {
                        throw Util.unexpectedNull("shipments", "shipments", reader)
                    }
                }

                4 -> {
                    // This parses through rmaUrlAdapter, so any change to that adapter's type also
                    // changes how shipments_url is read and written.
                    shipmentsUrl = rmaUrlAdapter.fromJson(reader)
                    if (shipmentsUrl == null) {
                        throw Util.unexpectedNull("shipmentsUrl", "shipments_url", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Only the first missing required key is reported, in the order rma_days, rma_url,
        // shipments, shipments_url.
        if (rmaDays == null) {
            throw Util.missingProperty("rmaDays", "rma_days", reader)
        } else if (rmaUrl == null) {
            throw Util.missingProperty("rmaUrl", "rma_url", reader)
        } else if (shipments == null) {
            throw Util.missingProperty("shipments", "shipments", reader)
        } else if (shipmentsUrl == null) {
            throw Util.missingProperty("shipmentsUrl", "shipments_url", reader)
        }
        return ShipmentResponse(currency, rmaDays, rmaUrl, shipments, shipmentsUrl)
    }

    override fun toJson(writer: JsonWriter, value: ShipmentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("rma_days")
        rmaDaysAdapter.toJson(writer, value.rmaDays)
        writer.name("rma_url")
        rmaUrlAdapter.toJson(writer, value.rmaUrl)
        writer.name("shipments")
        shipmentsAdapter.toJson(writer, value.shipments)
        writer.name("shipments_url")
        rmaUrlAdapter.toJson(writer, value.shipmentsUrl)
        writer.endObject()
    }
}
