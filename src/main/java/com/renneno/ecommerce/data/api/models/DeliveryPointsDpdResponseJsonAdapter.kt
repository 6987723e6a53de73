/*
 * Converts DeliveryPointsDpdResponse to and from a JSON object whose only mapped key,
 * "dpd_points", holds a list parsed element by element by Moshi's adapter for DpdDeliveryPoint.
 * The list has no default, so no mask or reflected constructor is involved.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryPointsDpdResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryPointsDpdResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("dpd_points")

    private val dpdPointsAdapter: JsonAdapter<List<DpdDeliveryPoint>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DpdDeliveryPoint::class.java,
            ),
            emptySet(),
            "dpdPoints",
        )

    override fun fromJson(reader: JsonReader): DeliveryPointsDpdResponse {
        var dpdPoints: List<DpdDeliveryPoint>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here; a repeated key replaces the earlier list.
                0 ->
                    dpdPoints =
                        dpdPointsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dpdPoints", "dpd_points", reader)
                -1 -> {
                    // Any other key is skipped whole, including nested content.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null local here means the key never appeared, which throws missingProperty; an empty
        // array passes as an empty list.
        return DeliveryPointsDpdResponse(
            dpdPoints = dpdPoints ?: throw Util.missingProperty("dpdPoints", "dpd_points", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeliveryPointsDpdResponse?,
    ) {
        // Writing a null value throws; wrap the adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dpd_points")
        dpdPointsAdapter.toJson(writer, value.dpdPoints)
        writer.endObject()
    }

    /**
     * 47 is the exact length: a 21-character prefix, a 25-character class name and ')'.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DeliveryPointsDpdResponse").append(')')
    }
}
