/*
 * Moshi adapter mapping AnalyticsProductCategory to and from a JSON object with keys code and
 * name. fromJson fills two locals from recognised keys, skips any others, and builds the object
 * after endObject. toJson writes both keys through one shared String delegate.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AnalyticsProductCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsProductCategory>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("code", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "code")

  override
  fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(AnalyticsProductCategory)") }

  override
  fun fromJson(reader: JsonReader): AnalyticsProductCategory {
    var code: String? = null
    var name: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      // selectName's index follows the options order: 0 is code, 1 is name.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither field is required, so an empty object {} yields code = null and name = null.
    return AnalyticsProductCategory(
        code = code,
        name = name
    )
  }

  override
  fun toJson(writer: JsonWriter, value: AnalyticsProductCategory?) {
    // Null is rejected; a nullSafe() wrapper is needed to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
