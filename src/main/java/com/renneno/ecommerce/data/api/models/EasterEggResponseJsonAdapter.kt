/*
 * Reads and writes EasterEggResponse as a JSON object whose one known key, easter_egg, is handed
 * to the EasterEgg adapter obtained from moshi. fromJson clears mask bit 0 when that key appears.
 * It then calls the constructor directly, or, when the key is absent, calls the reflective
 * defaults constructor cached in constructorRef.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EasterEggResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EasterEggResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("easter_egg")

  private val easterEggAdapter: JsonAdapter<EasterEgg?> = moshi.adapter(EasterEgg::class.java,
      emptySet(), "easterEgg")

  @Volatile
  private var constructorRef: Constructor<EasterEggResponse>? = null

  override fun fromJson(reader: JsonReader): EasterEggResponse? {
    var easterEgg: EasterEgg? = null
    // Example: {"easter_egg": null} clears bit 0, giving 0xfffffffe, so the direct constructor
    // receives null. With {} the mask stays 0xffffffff and the defaults constructor supplies the
    // null default.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          easterEgg = easterEggAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Any other key is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults were read, so the constructor can be called directly
      @Suppress("UNCHECKED_CAST")
      return EasterEggResponse(
          easterEgg = easterEgg
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<EasterEggResponse>? = constructorRef
        ?: EasterEggResponse::class.java.getDeclaredConstructor(EasterEgg::class.java,
        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The mask passed here still has bit 0 set, telling the constructor to use the default for
    // easterEgg.
    val result = localConstructor!!.newInstance(easterEgg, mask, null)
    return result
  }

  override fun toJson(writer: JsonWriter, value: EasterEggResponse?) {
    // A null value is rejected; wrap the adapter in nullSafe() to write one.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("easter_egg")
    easterEggAdapter.toJson(writer, value.easterEgg)
    writer.endObject()
  }

  /**
   * Capacity 39 matches the result length: 21 characters of prefix, 17 of "EasterEggResponse" and
   * 1 for ')'.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("EasterEggResponse").append(')')
  }
}
