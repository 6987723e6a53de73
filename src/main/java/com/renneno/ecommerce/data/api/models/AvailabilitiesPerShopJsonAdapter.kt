/*
 * Converts AvailabilitiesPerShop to and from a JSON object for Moshi. storeNumber and availability
 * are required strings: a JSON null for either throws during the loop, and a missing key throws
 * after it. Only variant has a default, so mask0 tracks just that one key and decides whether the
 * plain constructor or the default-argument constructor is used.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailabilitiesPerShopJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvailabilitiesPerShop>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeNumber", "variant", "availability")

  /**
   * Nullable, so the adapter itself returns null for JSON null and the checks below report it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "storeNumber")

  private val variantAdapter: JsonAdapter<ProductVariant?> = moshi.adapter(ProductVariant::class.java,
      emptySet(), "variant")

  /**
   * Default-argument constructor, looked up by reflection only when variant is absent and then
   * reused.
   */
  @Volatile
  private var constructorRef: Constructor<AvailabilitiesPerShop>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AvailabilitiesPerShop").append(')')
  }

  override fun fromJson(reader: JsonReader): AvailabilitiesPerShop {
    var storeNumber: String? = null
    var variant: ProductVariant? = null
    var availability: String? = null
    // Only bit 1, which stands for variant, is ever cleared.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          storeNumber = stringAdapter.fromJson(reader)
          if (storeNumber == null) {
              throw Util.unexpectedNull("storeNumber", "storeNumber", reader)
          }
        }
        1 -> {
          variant = variantAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // Same null check as storeNumber, written with the elvis operator.
        2 -> availability = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availability", "availability", reader)
        else -> Unit
      }
    }

    reader.endObject()
    // 0xfffffffd means variant appeared; for example, an object without variant leaves mask0 at -1
    // and goes to the else branch.
    if (mask0 == 0xfffffffd.toInt()) {
        if (storeNumber == null) {
            throw Util.missingProperty("storeNumber", "storeNumber", reader)
        }
        if (availability == null) {
            throw Util.missingProperty("availability", "availability", reader)
        }
        else {
            return AvailabilitiesPerShop(storeNumber, variant, availability)
        }
    }
    else {
        // "variant" was absent: the synthetic constructor applies its default
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = AvailabilitiesPerShop::class.java.getDeclaredConstructor(String::class.java,
                ProductVariant::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The required checks run after the lookup, so a missing key still leaves the constructor
        // cached.
        if (storeNumber == null) {
            throw Util.missingProperty("storeNumber", "storeNumber", reader)
        }
        if (availability == null) {
            throw Util.missingProperty("availability", "availability", reader)
        }
        // With mask0 at -1, bit 1 is set, so the constructor substitutes variant's default of
        // null.
        return localConstructor.newInstance(storeNumber, variant, availability, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AvailabilitiesPerShop?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeNumber")
    stringAdapter.toJson(writer, value_.storeNumber)
    writer.name("variant")
    variantAdapter.toJson(writer, value_.variant)
    writer.name("availability")
    stringAdapter.toJson(writer, value_.availability)
    writer.endObject()
  }
}
