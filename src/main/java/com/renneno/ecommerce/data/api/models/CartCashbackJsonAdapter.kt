/*
 * Reads and writes CartCashback as a JSON object of three optional numbers, using Moshi. A single
 * boxed Float adapter handles all three keys, so a null or absent value leaves its property null
 * and no field is required. Unknown keys are skipped on read, and every key is written on output.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CartCashbackJsonAdapter(moshi: Moshi) : JsonAdapter<CartCashback>() {
  /**
   * The position in this list is the selectName result that fromJson's when branches switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cartTotal", "missingAmount",
      "cashbackValue")

  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "cartTotal")

  override fun fromJson(reader: JsonReader): CartCashback {
    var cartTotal: Float? = null
    var missingAmount: Float? = null
    var cashbackValue: Float? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cartTotal = floatAdapter.fromJson(reader)
        1 -> missingAmount = floatAdapter.fromJson(reader)
        2 -> cashbackValue = floatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence checks are made; any key not seen in the input simply becomes null.
    return CartCashback(
        cartTotal = cartTotal,
        missingAmount = missingAmount,
        cashbackValue = cashbackValue
    )
  }

  override fun toJson(writer: JsonWriter, value: CartCashback?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cartTotal")
    floatAdapter.toJson(writer, value.cartTotal)
    writer.name("missingAmount")
    floatAdapter.toJson(writer, value.missingAmount)
    writer.name("cashbackValue")
    floatAdapter.toJson(writer, value.cashbackValue)
    writer.endObject()
  }

  /**
   * The capacity of 34 is 21 prefix characters, plus 12 for CartCashback, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("CartCashback").append(')')
  }
}
