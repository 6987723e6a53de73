/*
 * Reads and writes WaybillValidate as a JSON object with one optional isValid key. fromJson clears
 * bit 0 of mask0 when the key appears. It then calls the primary constructor with the value read,
 * or, if the key was absent, a reflectively found constructor cached in constructorRef that gives
 * isValid its default. Other keys are skipped.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class WaybillValidateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WaybillValidate>() {

  private val options: JsonReader.Options = JsonReader.Options.of("isValid")

  private val isValidAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isValid")

  @Volatile
  private var constructorRef: Constructor<WaybillValidate>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WaybillValidate)"

  override fun fromJson(reader: JsonReader): WaybillValidate {
    var isValid: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "isValid": null is kept as null and still counts as present, so it does
          // not fall back to the default of false; only an absent key does.
          isValid = isValidAdapter.fromJson(reader)
          // Marks "isValid" as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} leaves mask0 at -1, so the else branch runs with bit 0 set and isValid becomes
    // false. {"isValid":true} gives 0xfffffffe and uses the primary constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return WaybillValidate(
          isValid = isValid
      )
    } else {
      // Use the synthetic constructor so a missing "isValid" takes its default value.
      val localConstructor: Constructor<WaybillValidate> = this.constructorRef
          ?: WaybillValidate::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          isValid,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WaybillValidate?) {
    // A null WaybillValidate is rejected instead of being written as JSON null. The isValid key is
    // written even when its value is null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isValid")
    isValidAdapter.toJson(writer, value_.isValid)
    writer.endObject()
  }
}
