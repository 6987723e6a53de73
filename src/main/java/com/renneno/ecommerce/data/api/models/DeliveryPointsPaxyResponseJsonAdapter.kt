/*
 * Translates DeliveryPointsPaxyResponse to and from a JSON object carrying only the paxy_points
 * key. One list adapter, resolved from Moshi in the constructor, handles the elements both ways.
 * fromJson walks every key, keeps paxy_points, and drops unknown keys together with their values.
 * It requires the list to have appeared by the time the object closes. toJson rejects a null
 * response and writes a single key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

@Suppress("DEPRECATION")
class DeliveryPointsPaxyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryPointsPaxyResponse>() {

    /**
     * Index 0 of this table is paxy_points, which is the branch fromJson takes.
     */
    private val options: Options = Options.of("paxy_points")

    /**
     * Built once per adapter, so every conversion shares the element adapter.
     */
    private val paxyDeliveryPointsAdapter: JsonAdapter<List<PaxyDeliveryPoint>> =
        moshi.adapter<List<PaxyDeliveryPoint>>(Types.newParameterizedType(List::class.java, PaxyDeliveryPoint::class.java), emptySet(), "paxyDeliveryPoints")

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryPointsPaxyResponse)"

    override fun fromJson(reader: JsonReader): DeliveryPointsPaxyResponse {
        reader.beginObject()

        var paxyDeliveryPoints: List<PaxyDeliveryPoint>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null is rejected here. A second paxy_points key replaces the first list.
                0 -> paxyDeliveryPoints = paxyDeliveryPointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paxyDeliveryPoints", "paxy_points", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value keeps the reader aligned on the next name, even for
                    // nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"paxy_points":[]} returns an empty list, while {} throws missingProperty.
        return DeliveryPointsPaxyResponse(
            paxyDeliveryPoints = paxyDeliveryPoints ?: throw Util.missingProperty("paxyDeliveryPoints", "paxy_points", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryPointsPaxyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paxy_points")
        // Writes under the same name fromJson reads, so the output parses back unchanged.
        paxyDeliveryPointsAdapter.toJson(writer, value_.paxyDeliveryPoints)
        writer.endObject()
    }
}
