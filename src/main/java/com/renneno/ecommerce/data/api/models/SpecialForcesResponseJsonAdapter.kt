/*
 * Converts a SpecialForcesResponse to and from a JSON object whose "special_forces" key holds an
 * array. The Moshi instance builds a List adapter for SpecialForce elements to handle that array.
 * Each element is therefore read and written by whatever SpecialForce adapter that instance
 * supplies.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SpecialForcesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialForcesResponse>() {

    private val options = JsonReader.Options.of("special_forces")

    /**
     * Types.newParameterizedType describes List<SpecialForce> at runtime, because a plain class
     * literal cannot carry the element type.
     */
    private val listAdapter: JsonAdapter<List<SpecialForce>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            SpecialForce::class.java,
        ),
        emptySet(),
        "specialForces",
    )

    override fun toString(): String = "GeneratedJsonAdapter(SpecialForcesResponse)"

    override fun fromJson(reader: JsonReader): SpecialForcesResponse {
        var specialForces: List<SpecialForce>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    specialForces = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "specialForces", "special_forces", reader,
                    )
                }

                -1 -> {
                    // Unknown keys are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty array is accepted and gives an empty list. A null value fails inside the loop,
        // and a missing key fails here.
        return SpecialForcesResponse(
            specialForces = specialForces ?: throw Util.missingProperty(
                "specialForces", "special_forces", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: SpecialForcesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("special_forces")
        listAdapter.toJson(writer, value.specialForces)
        writer.endObject()
    }
}
