/*
 * Reads and writes DeliveryPointsPacketeryResponse as a JSON object with a single packetery_points
 * key. The constructor fetches a list adapter for PacketeryDeliveryPoint from Moshi, and both
 * directions use that adapter. fromJson loops over the object's keys, stores the list when the
 * name matches, discards unknown keys with their values, and checks for the list after endObject.
 * toJson needs a non-null value and emits one key.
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
class DeliveryPointsPacketeryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryPointsPacketeryResponse>() {

    /**
     * The single name at index 0 is the only key fromJson keeps.
     */
    private val options: Options = Options.of("packetery_points")

    /**
     * Element adapter is obtained once, at construction, from the Moshi passed in.
     */
    private val packeteryPointsAdapter: JsonAdapter<List<PacketeryDeliveryPoint>> =
        moshi.adapter<List<PacketeryDeliveryPoint>>(Types.newParameterizedType(List::class.java, PacketeryDeliveryPoint::class.java), emptySet(), "packeteryPoints")

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryPointsPacketeryResponse)"

    override fun fromJson(reader: JsonReader): DeliveryPointsPacketeryResponse {
        reader.beginObject()

        var packeteryPoints: List<PacketeryDeliveryPoint>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails immediately. A repeated key overwrites the earlier list.
                0 -> packeteryPoints = packeteryPointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packeteryPoints", "packetery_points", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Without skipValue the reader would still sit on the value, and the next
                    // hasNext/selectName pass would misread it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object lacking packetery_points ends here with missingProperty. An empty
        // array passes as an empty list.
        return DeliveryPointsPacketeryResponse(
            packeteryPoints = packeteryPoints ?: throw Util.missingProperty("packeteryPoints", "packetery_points", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryPointsPacketeryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packetery_points")
        // Writes through the same adapter used for reading, keeping the element format symmetric.
        packeteryPointsAdapter.toJson(writer, value_.packeteryPoints)
        writer.endObject()
    }
}
