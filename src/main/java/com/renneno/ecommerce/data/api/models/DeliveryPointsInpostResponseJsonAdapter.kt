/*
 * Converts between JSON objects and DeliveryPointsInpostResponse by reading and writing one key,
 * inpost_points. The constructor resolves an element-list adapter from the given Moshi once, and
 * both fromJson and toJson pass the list through it. Reading walks every key of the object,
 * matches each against a fixed Options table, and builds the response only after the closing
 * brace. A missing key and an explicit null both end in an exception, never in an empty list.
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
class DeliveryPointsInpostResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryPointsInpostResponse>() {

    /**
     * Options prepares the key once so selectName can match it without allocating a string. The
     * position of each name here is the index that fromJson's when branches test.
     */
    private val options: Options = Options.of("inpost_points")

    /**
     * Resolved once per adapter instance and reused for every call. The final argument labels this
     * property for Moshi.
     */
    private val inpostDeliveryPointsAdapter: JsonAdapter<List<InpostDeliveryPoint>> =
        moshi.adapter<List<InpostDeliveryPoint>>(Types.newParameterizedType(List::class.java, InpostDeliveryPoint::class.java), emptySet(), "inpostDeliveryPoints")

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryPointsInpostResponse)"

    override fun fromJson(reader: JsonReader): DeliveryPointsInpostResponse {
        reader.beginObject()

        var inpostDeliveryPoints: List<InpostDeliveryPoint>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 means inpost_points. A JSON null throws at once. If the key appears
                // twice, the later list replaces the earlier one.
                0 -> inpostDeliveryPoints = inpostDeliveryPointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inpostDeliveryPoints", "inpost_points", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key.
                    // Without it, the following selectName would land on the unknown value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} or {"other":1} leave the variable null, so missingProperty is thrown. []
        // gives an empty list, which is accepted.
        return DeliveryPointsInpostResponse(
            inpostDeliveryPoints = inpostDeliveryPoints ?: throw Util.missingProperty("inpostDeliveryPoints", "inpost_points", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryPointsInpostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inpost_points")
        // Uses the same list adapter as fromJson, so written elements round-trip in the format
        // that reading expects.
        inpostDeliveryPointsAdapter.toJson(writer, value_.inpostDeliveryPoints)
        writer.endObject()
    }
}
