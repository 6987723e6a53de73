/*
 * Maps CartDiscount to and from a JSON object with the keys label, amount and percent, using
 * Moshi. The amount is delegated to whatever adapter Moshi resolves for Price. A single nullable
 * String adapter serves both text keys. Every property is optional, so missing or null keys yield
 * null, and unknown keys are skipped.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CartDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<CartDiscount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "amount", "percent")

  /**
   * This adapter is shared by label and percent; the percent value is kept as text and is never
   * parsed into a number.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(),
      "amount")

  override fun fromJson(reader: JsonReader): CartDiscount {
    var label: String? = null
    var amount: Price? = null
    var percent: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader)
        1 -> amount = priceAdapter.fromJson(reader)
        2 -> percent = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartDiscount(
        label = label,
        amount = amount,
        percent = percent
    )
  }

  override fun toJson(writer: JsonWriter, value: CartDiscount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("amount")
    priceAdapter.toJson(writer, value.amount)
    writer.name("percent")
    stringAdapter.toJson(writer, value.percent)
    writer.endObject()
  }

  /**
   * The capacity of 34 is 21 prefix characters, plus 12 for CartDiscount, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("CartDiscount").append(')')
  }
}
