/*
 * Converts Configurator to and from a JSON object, handing each field to the adapter Moshi
 * supplies for that field's type. Reading gathers values into nullable locals in whatever key
 * order arrives, then builds the object only after the JSON object closes. Writing always emits
 * all four keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.ConfiguratorKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfiguratorJsonAdapter(moshi: Moshi) : JsonAdapter<Configurator>() {

  /**
   * selectName returns a position in this list, so the when branches 0 to 3 below rely on this
   * order; reordering the names would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id",
      "code",
      "title",
      "sections")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val kindAdapter: JsonAdapter<ConfiguratorKind> =
      moshi.adapter(ConfiguratorKind::class.java, emptySet(), "code")

  private val sectionsAdapter: JsonAdapter<List<ConfiguratorSection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConfiguratorSection::class.java),
      emptySet(), "sections")

  override fun toString(): String = "GeneratedJsonAdapter(Configurator)"

  override fun fromJson(reader: JsonReader): Configurator {
    reader.beginObject()

    var id: String? = null
    var code: ConfiguratorKind? = null
    var title: String? = null
    var sections: List<ConfiguratorSection>? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, before the missing-key checks after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
            reader)
        1 -> code = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        3 -> sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections",
            "sections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input fails here; for example,
    // {"_id":"a","code":"gogle-configurator","title":"t"} throws missingProperty for sections.
    return Configurator(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Configurator?) {
    // Null is rejected rather than written as JSON null; callers that need null output wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("code")
    kindAdapter.toJson(writer, value.code)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("sections")
    sectionsAdapter.toJson(writer, value.sections)
    writer.endObject()
  }
}
