/*
 * Reads and writes PaxyPointMapNewLocation as a JSON object with location and zoom keys. location
 * is delegated to whichever adapter Moshi supplies for PaxyPointMapCoordinates, and zoom to the
 * primitive int adapter. Both properties are required and have no defaults, so fromJson needs no
 * presence mask and calls the primary constructor directly. Unknown keys are skipped.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class PaxyPointMapNewLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaxyPointMapNewLocation>() {

  private val options: JsonReader.Options = JsonReader.Options.of("location", "zoom")

  private val locationAdapter: JsonAdapter<PaxyPointMapCoordinates> =
      moshi.adapter(PaxyPointMapCoordinates::class.java, emptySet(), "location")

  private val zoomAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "zoom")

  override fun toString(): String = "GeneratedJsonAdapter(PaxyPointMapNewLocation)"

  override fun fromJson(reader: JsonReader): PaxyPointMapNewLocation {
    var location: PaxyPointMapCoordinates? = null
    // Held as Int? so that an absent zoom can be told apart from 0 when the object ends.
    var zoom: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        1 -> zoom = zoomAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoom", "zoom",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing key is reported only once the whole object
    // has been consumed. An explicit null for either key has already thrown unexpectedNull in the
    // loop.
    return PaxyPointMapNewLocation(
        location = location ?: throw Util.missingProperty("location", "location", reader),
        zoom = zoom ?: throw Util.missingProperty("zoom", "zoom", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaxyPointMapNewLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("zoom")
    zoomAdapter.toJson(writer, value_.zoom)
    writer.endObject()
  }
}
