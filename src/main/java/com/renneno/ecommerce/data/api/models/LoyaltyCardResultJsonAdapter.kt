/*
 * Converts LoyaltyCardResult to and from JSON with Moshi, reading the items list and total_count
 * from one object and writing them back in that order. Both keys are required. A JSON null throws
 * unexpectedNull during the loop, an absent key throws missingProperty when the result is built,
 * and unknown keys are skipped.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// ktlint-disable
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UnusedImport"
)
public class LoyaltyCardResultJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyCardResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "total_count")

  /**
   * The list type is built as List<LoyaltyCard>, so Moshi supplies an adapter that parses each
   * element with whatever adapter it has for LoyaltyCard.
   */
  private val itemsAdapter: JsonAdapter<List<LoyaltyCard>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LoyaltyCard::class.java), emptySet(), "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalCount")

  /**
   * 39 is the exact length of the result: 21 characters of prefix, 17 of class name and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LoyaltyCardResult").append(')') }

  public override fun fromJson(reader: JsonReader): LoyaltyCardResult {
    var items: List<LoyaltyCard>? = null
    var totalCount: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        1 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
            "total_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoyaltyCardResult(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LoyaltyCardResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.name("total_count")
    intAdapter.toJson(writer, value.totalCount)
    writer.endObject()
  }
}
