/*
 * Reads and writes AppliedCoupon as a JSON object with a single required code key and ignores any
 * other keys. Both a JSON null for code and an absent code end in a Moshi exception rather than an
 * object.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppliedCouponJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppliedCoupon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * 35 is the exact length of the returned text.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AppliedCoupon").append(')')
  }

  override fun fromJson(reader: JsonReader): AppliedCoupon {
    var code: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = stringAdapter.fromJson(reader)
          // Throws at the null value itself, so the error reports the path of the offending key.
          if (code == null) {
              throw Util.unexpectedNull("code", "code", reader)
          }
        }
        else -> Unit
      }
    }

    reader.endObject()
    // Code can still be null here only when the key never appeared.
    if (code == null) {
      throw Util.missingProperty("code", "code", reader)
    }
    else {
        return AppliedCoupon(code)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppliedCoupon?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
