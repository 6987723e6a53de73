/*
 * Maps JSON objects to and from DeliveryPointsMeestResponse using only the meest_points key. A
 * list adapter for MeestDeliveryPoint is looked up from Moshi in the constructor and shared by
 * both directions. fromJson scans all keys, keeps the last meest_points list it sees, and skips
 * everything else. It checks for presence only after the object is closed. toJson refuses a null
 * response and always writes exactly one key.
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
class DeliveryPointsMeestResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryPointsMeestResponse>() {

    /**
     * The index of meest_points here, 0, is what the when in fromJson matches on.
     */
    private val options: Options = Options.of("meest_points")

    /**
     * Looked up once, so every fromJson and toJson call shares the same element adapter.
     */
    private val meestDeliveryPointsAdapter: JsonAdapter<List<MeestDeliveryPoint>> =
        moshi.adapter<List<MeestDeliveryPoint>>(Types.newParameterizedType(List::class.java, MeestDeliveryPoint::class.java), emptySet(), "meestDeliveryPoints")

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryPointsMeestResponse)"

    override fun fromJson(reader: JsonReader): DeliveryPointsMeestResponse {
        reader.beginObject()

        var meestDeliveryPoints: List<MeestDeliveryPoint>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws unexpectedNull at this point rather than being stored.
                0 -> meestDeliveryPoints = meestDeliveryPointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meestDeliveryPoints", "meest_points", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including nested arrays or objects, are
                    // consumed so that scanning resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"meest_points":[]} returns an empty list. {"x":[]} throws missingProperty,
        // because the required key never matched.
        return DeliveryPointsMeestResponse(
            meestDeliveryPoints = meestDeliveryPoints ?: throw Util.missingProperty("meestDeliveryPoints", "meest_points", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryPointsMeestResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meest_points")
        // The list is written under the same name that options reads, so output parses back
        // through fromJson.
        meestDeliveryPointsAdapter.toJson(writer, value_.meestDeliveryPoints)
        writer.endObject()
    }
}
