/*
 * Maps Region to and from a JSON object with region, region_id and region_code keys. Unlike the
 * coupon adapters, reading never fails on a missing or null key: that field simply stays null.
 * Writing sends every field, null ones included, through the nullable adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegionJsonAdapter(moshi: Moshi) : JsonAdapter<Region>() {
  private val options: JsonReader.Options = JsonReader.Options.of("region", "region_id",
      "region_code")

  /**
   * One string adapter serves both region and region_code; the field name given here only labels
   * errors.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "region")

  /**
   * javaObjectType asks for boxed Integer, whose adapter accepts a JSON null and returns null.
   */
  private val regionIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "regionId")

  override fun fromJson(reader: JsonReader): Region {
    var region: String? = null
    var regionId: Int? = null
    var regionCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> region = stringAdapter.fromJson(reader)
        1 -> regionId = regionIdAdapter.fromJson(reader)
        2 -> regionCode = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"region_id":7} yields Region(region = null, regionId = 7, regionCode = null).
    return Region(
        region = region,
        regionId = regionId,
        regionCode = regionCode
    )
  }

  override fun toJson(writer: JsonWriter, value: Region?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("region")
    stringAdapter.toJson(writer, value.region)
    writer.name("region_id")
    regionIdAdapter.toJson(writer, value.regionId)
    writer.name("region_code")
    stringAdapter.toJson(writer, value.regionCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Region").append(')') 
  }
}
