/*
 * Converts ValidatePostalCodeResponse to and from a JSON object with a single optional disabled
 * key. fromJson clears bit 0 of mask0 when the key appears, even with a null value, and then uses
 * the direct constructor. When the key is absent, the cached reflective defaults constructor
 * supplies the default instead. toJson always writes the disabled key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class ValidatePostalCodeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidatePostalCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("disabled")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disabled")

  @Volatile
  private var constructorRef: Constructor<ValidatePostalCodeResponse>? = null

  override fun fromJson(reader: JsonReader): ValidatePostalCodeResponse {
    var mask0 = -1
    reader.beginObject()
    var disabled: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          disabled = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 0 gives 0xfffffffe, the value tested after the loop.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // For example, {} leaves mask0 at -1, so the else branch runs, while {"disabled":true} gives
    // 0xfffffffe and takes the direct call.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ValidatePostalCodeResponse(
          disabled = disabled
      )
    } else {
      // Some parameters with defaults are missing; go through the synthetic defaults constructor,
      // looked up once and cached.
      val localConstructor: Constructor<ValidatePostalCodeResponse> = this.constructorRef ?:
          ValidatePostalCodeResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      return localConstructor.newInstance(
          disabled,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ValidatePostalCodeResponse?) {
    // Throws NullPointerException for a null value rather than writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disabled")
    nullableBooleanAdapter.toJson(writer, value.disabled)
    writer.endObject()
  }

  /**
   * 48 is the exact length: 21 prefix characters, 26 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ValidatePostalCodeResponse").append(')') }
}
