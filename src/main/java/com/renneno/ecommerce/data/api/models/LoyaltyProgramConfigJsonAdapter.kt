/*
 * Converts LoyaltyProgramConfig to and from JSON using the same pattern as the points-history
 * adapter. fromJson records which of the four nullable fields appeared in a bit mask, then picks
 * the plain or the defaults constructor. toJson writes all four fields in order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

public class LoyaltyProgramConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoyaltyProgramConfig>() {
  /**
   * Each name's index here is both its when branch in fromJson and the power of two it clears in
   * the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appliesFrom", "appliesTo",
      "isActive", "isB2bActive")

  /**
   * Shared by appliesFrom and appliesTo; its nullable type means a JSON null is accepted rather
   * than rejected.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "appliesFrom")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

  @Volatile
  private var constructorRef: Constructor<LoyaltyProgramConfig>? = null

  override fun fromJson(reader: JsonReader): LoyaltyProgramConfig? {
    var appliesFrom: ZonedDateTime? = null
    var appliesTo: ZonedDateTime? = null
    var isActive: Boolean? = null
    var isB2bActive: Boolean? = null
    // A bit stays set for every defaulted parameter missing from the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          appliesFrom = nullableZonedDateTimeAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          appliesTo = nullableZonedDateTimeAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          isActive = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          isB2bActive = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
      }
    }
    reader.endObject()
    // All four fields have defaults, so -1 with bits 1, 2, 4 and 8 cleared is -1 - 15 = -16; only
    // when every key was present does the plain constructor run.
    if (mask == -16) {
      return LoyaltyProgramConfig(
        appliesFrom = appliesFrom,
        appliesTo = appliesTo,
        isActive = isActive,
        isB2bActive = isB2bActive
      )
    } else {
      // Otherwise the defaults constructor gives each missing field its null default; with only
      // isB2bActive absent the mask is -16 + 8 = -8. The lookup is cached in constructorRef after
      // first use.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: LoyaltyProgramConfig::class.java.getDeclaredConstructor(
          ZonedDateTime::class.java, ZonedDateTime::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(appliesFrom, appliesTo, isActive, isB2bActive, mask, null)
    }
  }

  /**
   * Rejects a null value instead of writing JSON null; nullable output needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: LoyaltyProgramConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appliesFrom")
    nullableZonedDateTimeAdapter.toJson(writer, value.appliesFrom)
    writer.name("appliesTo")
    nullableZonedDateTimeAdapter.toJson(writer, value.appliesTo)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value.isActive)
    writer.name("isB2bActive")
    nullableBooleanAdapter.toJson(writer, value.isB2bActive)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LoyaltyProgramConfig").append(')') }
}
