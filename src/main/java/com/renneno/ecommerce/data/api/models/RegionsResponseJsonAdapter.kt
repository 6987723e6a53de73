/*
 * Converts RegionsResponse to and from a JSON object whose available_regions key holds an array of
 * region items. The list adapter is requested from Moshi for List<RegionsResponse.Item>, so each
 * element goes through whatever adapter Moshi resolves for that class. Reading requires the key
 * and rejects a null array, while other keys are skipped.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RegionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("available_regions")

  /**
   * Types.newParameterizedType builds the List<Item> type at runtime, because a plain class
   * literal cannot carry the element type.
   */
  private val availableRegionsAdapter: JsonAdapter<List<RegionsResponse.Item>> = moshi.adapter(Types.newParameterizedType(List::class.java, RegionsResponse.Item::class.java), emptySet(),
      "availableRegions")

  override fun fromJson(reader: JsonReader): RegionsResponse {
    var availableRegions: List<RegionsResponse.Item>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> availableRegions =
            availableRegionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableRegions",
            "available_regions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and gives an empty list; only an absent key throws here.
    return RegionsResponse(
        availableRegions = availableRegions ?: throw Util.missingProperty("availableRegions",
            "available_regions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RegionsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available_regions")
    availableRegionsAdapter.toJson(writer, value.availableRegions)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RegionsResponse").append(')') 
  }
}
