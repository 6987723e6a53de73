/*
 * Converts AppConfigButton to and from a JSON object for Moshi. fromJson matches each name against
 * a fixed option list, stores the value in a local and clears that key's bit in mask0, while
 * toJson writes all ten keys in a fixed order. If any key was absent, the object is built through
 * Kotlin's default-argument constructor, which is found by reflection once and then cached.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppConfigButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppConfigButton>() {
  /**
   * The index of each name here is both its case number in fromJson and the mask0 bit it clears,
   * so the order must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("background_color", "kind", "query_link",
      "text", "text_color", "description", "description_color", "gradient_color_1", "gradient_color_2",
      "value")

  /**
   * Nullable String adapter, so an explicit JSON null is accepted and stored as null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")

  /**
   * javaObjectType asks for a boxed Boolean, so JSON null can map to a null value.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "value")

  /**
   * Cached default-argument constructor; if two threads look it up at once, both store an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AppConfigButton>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AppConfigButton").append(')')
  }

  override fun fromJson(reader: JsonReader): AppConfigButton {
    var backgroundColor: String? = null
    var kind: String? = null
    var queryLink: String? = null
    var text: String? = null
    var textColor: String? = null
    var description: String? = null
    var descriptionColor: String? = null
    var gradientColor1: String? = null
    var gradientColor2: String? = null
    var value: Boolean? = null
    // All bits start set and each key seen clears its own bit, so a set bit among the low ten
    // marks an absent property.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume an unknown name, so the name is skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          backgroundColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          kind = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          queryLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          textColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          descriptionColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          gradientColor1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          gradientColor2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          value = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        else -> Unit
      }
    }

    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits cleared, meaning every key appeared; for example, a
    // body with only kind and text leaves mask0 at 0xfffffff5 and takes the else branch.
    if (mask0 == 0xfffffc00.toInt()) {
        return AppConfigButton(backgroundColor, kind, queryLink, text, textColor, description,
            descriptionColor, gradientColor1, gradientColor2, value)
    }
    else {
        // Some properties were absent: the synthetic constructor applies their defaults
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The extra Int and marker parameters belong to Kotlin's default-argument constructor,
            // which substitutes the default for each parameter whose mask bit is still set.
            localConstructor = AppConfigButton::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(backgroundColor, kind, queryLink, text, textColor, description,
            descriptionColor, gradientColor1, gradientColor2, value, mask0, null)
    }
  }

  /**
   * Throws on a null object instead of writing null; callers wrap the adapter with nullSafe() for
   * that.
   */
  override fun toJson(writer: JsonWriter, value_: AppConfigButton?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is named even when its value is null; whether a null pair reaches the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("background_color")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.name("query_link")
    stringAdapter.toJson(writer, value_.queryLink)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("text_color")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("description_color")
    stringAdapter.toJson(writer, value_.descriptionColor)
    writer.name("gradient_color_1")
    stringAdapter.toJson(writer, value_.gradientColor1)
    writer.name("gradient_color_2")
    stringAdapter.toJson(writer, value_.gradientColor2)
    writer.name("value")
    booleanAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
