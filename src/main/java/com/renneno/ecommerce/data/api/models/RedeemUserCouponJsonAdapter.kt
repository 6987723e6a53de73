/*
 * Reads and writes a coupon's clickable target as a JSON object with clickable_type, a string, and
 * clickable_id, an integer. fromJson accepts the keys in any order, matching each by its position
 * in the options list and skipping unknown ones. Both keys must be present and non-null before
 * RedeemUserCoupon is built. toJson always writes both keys, type first.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RedeemUserCouponJsonAdapter(moshi: Moshi) : JsonAdapter<RedeemUserCoupon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clickable_type", "clickable_id")

  private val clickableTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "clickableType")

  /**
   * Requests the adapter for primitive int; its result is still held in a nullable local so that
   * absence can be detected after the loop.
   */
  private val clickableIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "clickableId")

  override fun fromJson(reader: JsonReader): RedeemUserCoupon {
    // Both locals start null, so a null after the loop means the key never appeared.
    var clickableType: String? = null
    var clickableId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats in the input, the later value overwrites the earlier one.
        0 -> clickableType = clickableTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "clickableType", "clickable_type", reader)
        1 -> clickableId = clickableIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "clickableId", "clickable_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"clickable_type":"a"} with no clickable_id passes the type check and then fails
    // here with missingProperty for clickableId.
    return RedeemUserCoupon(
        clickableType = clickableType ?: throw Util.missingProperty("clickableType",
            "clickable_type", reader),
        clickableId = clickableId ?: throw Util.missingProperty("clickableId", "clickable_id",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RedeemUserCoupon?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clickable_type")
    clickableTypeAdapter.toJson(writer, value.clickableType)
    writer.name("clickable_id")
    clickableIdAdapter.toJson(writer, value.clickableId)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RedeemUserCoupon").append(')') 
  }
}
