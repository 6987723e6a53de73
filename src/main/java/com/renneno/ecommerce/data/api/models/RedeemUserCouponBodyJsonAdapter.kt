/*
 * Converts the request body for redeeming a user coupon between JSON and RedeemUserCouponBody. The
 * object has one key, user_coupon, whose value is handed to the RedeemUserCoupon adapter taken
 * from the Moshi instance. Reading fails both on an explicit null and when the key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RedeemUserCouponBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RedeemUserCouponBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_coupon")

  /**
   * Resolved once in the constructor and reused on every call; the last argument is only the
   * property name Moshi puts in error messages.
   */
  private val couponAdapter: JsonAdapter<RedeemUserCoupon> =
      moshi.adapter(RedeemUserCoupon::class.java, emptySet(), "redeemUserCoupon")

  override fun fromJson(reader: JsonReader): RedeemUserCouponBody {
    reader.beginObject()
    var redeemUserCoupon: RedeemUserCoupon? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> redeemUserCoupon = this.couponAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("redeemUserCoupon", "user_coupon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body such as {"other":1} leaves redeemUserCoupon null at this point, so missingProperty is
    // thrown instead of building an object.
    return RedeemUserCouponBody(
        redeemUserCoupon = redeemUserCoupon ?: throw Util.missingProperty("redeemUserCoupon",
            "user_coupon", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RedeemUserCouponBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_coupon")
    this.couponAdapter.toJson(writer, value.redeemUserCoupon)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RedeemUserCouponBody").append(')') 
  }
}
