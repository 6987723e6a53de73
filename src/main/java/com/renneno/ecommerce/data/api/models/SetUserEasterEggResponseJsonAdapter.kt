/*
 * Reads and writes SetUserEasterEggResponse as a JSON object whose single required key,
 * user_easter_egg, wraps a content object that the Moshi adapter for
 * SetUserEasterEggResponseContent decodes and encodes.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SetUserEasterEggResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetUserEasterEggResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_easter_egg")

  private val setUserEasterEggResponseContentAdapter:
      JsonAdapter<SetUserEasterEggResponseContent> =
      moshi.adapter(SetUserEasterEggResponseContent::class.java, emptySet(), "userEasterEgg")

  public override fun fromJson(reader: JsonReader): SetUserEasterEggResponse {
    var userEasterEgg: SetUserEasterEggResponseContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null value throws here, and an absent key throws after endObject; any other key
          // is skipped.
          userEasterEgg = setUserEasterEggResponseContentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userEasterEgg", "user_easter_egg", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed so that an unrecognised name and its whole value, nested or not,
          // are consumed before the next key is read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetUserEasterEggResponse(
        userEasterEgg = userEasterEgg ?: throw Util.missingProperty("userEasterEgg",
            "user_easter_egg", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SetUserEasterEggResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_easter_egg")
    setUserEasterEggResponseContentAdapter.toJson(writer, value.userEasterEgg)
    writer.endObject()
  }

  /**
   * The capacity of 46 is 21 for the prefix, 24 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SetUserEasterEggResponse").append(')') }
}
