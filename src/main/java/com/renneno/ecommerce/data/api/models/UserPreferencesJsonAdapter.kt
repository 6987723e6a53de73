/*
 * Converts UserPreferences to and from a JSON object with seven keys, where children holds a
 * nested list of the same type. fromJson reads keys in any order, skips unknown ones and clears
 * one mask0 bit for each defaulted key it finds. After the object closes, it picks either the
 * direct constructor or the cached reflective defaults constructor. toJson always writes all seven
 * keys in declaration order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class UserPreferencesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserPreferences>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "value",
      "swatch_data", "slug", "selected", "children")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  /**
   * One instance serves label, swatch_data and slug.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "value")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")

  /**
   * Elements are UserPreferences, so each nested child object is decoded by a UserPreferences
   * adapter in turn, recursing to whatever depth the JSON has.
   */
  private val nullableListOfUserPreferencesAdapter: JsonAdapter<List<UserPreferences>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserPreferences::class.java),
      emptySet(), "children")

  @Volatile
  private var constructorRef: Constructor<UserPreferences>? = null

  override fun fromJson(reader: JsonReader): UserPreferences {
    // Bit i stands for constructor parameter i, and any bit still set after the loop makes the
    // defaults constructor fall back to that parameter's default.
    var mask0 = -1
    reader.beginObject()
    var id: Int? = null
    var label: String? = null
    var value: Int? = null
    var swatchData: String? = null
    var slug: String? = null
    var selected: Boolean? = null
    var children: List<UserPreferences>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // id has no default: an explicit null throws here, and a missing key throws
        // missingProperty below.
        0 -> id = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          value = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          swatchData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // An explicit null still clears bit 5, so "selected": null yields null rather than the
          // false default.
          selected = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          children = nullableListOfUserPreferencesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 has bits 1 to 6 clear, one per optional key. For example, {"id":3,"label":"Red"}
    // leaves mask0 at 0xfffffffd, so the reflective path runs: selected becomes false and the
    // other absent fields become null.
    if (mask0 == 0xffffff81.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserPreferences(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          label = label,
          value = value,
          swatchData = swatchData,
          slug = slug,
          selected = selected,
          children = children
      )
    } else {
      // Some parameters with defaults are missing; go through the synthetic defaults constructor,
      // looked up once and cached.
      val localConstructor: Constructor<UserPreferences> = this.constructorRef ?:
          UserPreferences::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Arguments follow parameter order, then the mask and a null DefaultConstructorMarker,
      // matching the types passed to getDeclaredConstructor.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          label,
          value,
          swatchData,
          slug,
          selected,
          children,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserPreferences?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("value")
    nullableIntAdapter.toJson(writer, value.value)
    writer.name("swatch_data")
    nullableStringAdapter.toJson(writer, value.swatchData)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("selected")
    nullableBooleanAdapter.toJson(writer, value.selected)
    writer.name("children")
    nullableListOfUserPreferencesAdapter.toJson(writer, value.children)
    writer.endObject()
  }

  /**
   * 37 is the exact length: 21 prefix characters, 15 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserPreferences").append(')') }
}
