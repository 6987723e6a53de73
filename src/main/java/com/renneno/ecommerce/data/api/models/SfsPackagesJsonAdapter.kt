/*
 * Reads and writes SfsPackages as a JSON object with three required keys. Fields are collected in
 * any key order and checked only once the object is closed. One string adapter serves both the
 * label and the message, and toJson writes the keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SfsPackagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SfsPackages>() {
  /**
   * The position of each key here is the index that the when branches below match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("packages_label", "message",
      "packages_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "packagesLabel")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "packagesNumber")

  public override fun fromJson(reader: JsonReader): SfsPackages {
    var packagesLabel: String? = null
    var message: String? = null
    var packagesNumber: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Each field rejects a JSON null at once; a duplicate key replaces the earlier value.
          packagesLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packagesLabel",
              "packages_label", reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        2 -> {
          packagesNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packagesNumber",
              "packages_number", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws missingProperty; an
    // object with only packages_label and message, for example, fails on packages_number.
    return SfsPackages(
        packagesLabel = packagesLabel ?: throw Util.missingProperty("packagesLabel",
            "packages_label", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        packagesNumber = packagesNumber ?: throw Util.missingProperty("packagesNumber",
            "packages_number", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SfsPackages?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packages_label")
    stringAdapter.toJson(writer, value.packagesLabel)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("packages_number")
    intAdapter.toJson(writer, value.packagesNumber)
    writer.endObject()
  }

  /**
   * The capacity of 33 covers the 21 prefix characters, the 11 of SfsPackages and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SfsPackages").append(')') }
}
