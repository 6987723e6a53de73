/*
 * Reads and writes InpostCities as a JSON object with the keys cities, inpost_points and points,
 * using Moshi list adapters for the values. fromJson records in a bit mask which of the three keys
 * appeared. When all three did, it calls the constructor directly. Otherwise it builds the object
 * through a constructor found by reflection, so absent keys fall back to parameter defaults. That
 * constructor is kept in a volatile field after its first lookup.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InpostCitiesJsonAdapter(moshi: Moshi) : JsonAdapter<InpostCities>() {

    /**
     * The order of these names fixes the indexes selectName returns: 0 for cities, 1 for
     * inpost_points and 2 for points.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cities",
        "inpost_points",
        "points"
    )

    private val citiesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(),
        "cities"
    )

    /**
     * The inpost_points and points keys both use this adapter, because both hold lists of
     * InpostPoint.
     */
    private val inpostPointsAdapter: JsonAdapter<List<InpostPoint>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, InpostPoint::class.java),
        emptySet(),
        "inpostPoints"
    )

    @Volatile
    private var cachedConstructor: Constructor<InpostCities>? = null

    override fun fromJson(reader: JsonReader): InpostCities {
        reader.beginObject()

        var cities: List<String>? = null
        var inpostPoints: List<InpostPoint>? = null
        var points: List<InpostPoint>? = null
        // Starts with every bit set. Bit 0, 1 or 2 is cleared when its key is read, even if the
        // key's value is JSON null, which then passes null explicitly instead of the default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cities = citiesAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    inpostPoints = inpostPointsAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    points = inpostPointsAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are clear, so all three keys were seen. For example, if
        // only cities is present, the mask is -1 and ~1 = 0xfffffffe, and the reflective path runs
        // with bits 1 and 2 still set.
        return if (mask == 0xfffffff8.toInt()) {
            InpostCities(
                cities = cities,
                inpostPoints = inpostPoints,
                points = points
            )
        } else {
            // Looks up the constructor taking the three lists, an Int mask and the marker type.
            // Each bit still set in the mask makes that parameter take its default value, and the
            // trailing null fills the marker slot.
            val localConstructor: Constructor<InpostCities> = cachedConstructor ?: InpostCities::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            localConstructor.newInstance(
                cities,
                inpostPoints,
                points,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InpostCities?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cities")
        citiesAdapter.toJson(writer, value_.cities)

        writer.name("inpost_points")
        inpostPointsAdapter.toJson(writer, value_.inpostPoints)

        writer.name("points")
        inpostPointsAdapter.toJson(writer, value_.points)

        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("InpostCities").append(')')
    }
}
