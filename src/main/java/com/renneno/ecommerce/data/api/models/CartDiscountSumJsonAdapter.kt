/*
 * Maps CartDiscountSum to and from JSON, using Moshi, with the same keys as CartDiscount but
 * reading label as an array of strings. Three adapters, one per property type, are fetched from
 * Moshi once at construction and reused for every read and write. No property is required: a null
 * or missing key leaves it null, and names outside the options table are skipped.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CartDiscountSumJsonAdapter(moshi: Moshi) : JsonAdapter<CartDiscountSum>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "amount", "percent")

  /**
   * The parameterized List<String> type means label must be a JSON array of strings, or null.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "label")

  private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(),
      "amount")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "percent")

  override fun fromJson(reader: JsonReader): CartDiscountSum {
    var label: List<String>? = null
    var amount: Price? = null
    var percent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch numbers follow the order of names in options; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> label = listOfStringAdapter.fromJson(reader)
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
    // Values not seen in the input pass through as null, with no presence check.
    return CartDiscountSum(
        label = label,
        amount = amount,
        percent = percent
    )
  }

  override fun toJson(writer: JsonWriter, value: CartDiscountSum?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    listOfStringAdapter.toJson(writer, value.label)
    writer.name("amount")
    priceAdapter.toJson(writer, value.amount)
    writer.name("percent")
    stringAdapter.toJson(writer, value.percent)
    writer.endObject()
  }

  /**
   * The capacity of 37 is 21 prefix characters, plus 15 for CartDiscountSum, plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("CartDiscountSum").append(')')
  }
}
