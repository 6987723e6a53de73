/*
 * Reads and writes SurveyPostRequestAnswer as JSON with keys answer_id, content and email. All
 * three properties are nullable with defaults, so fromJson accepts explicit nulls and tracks which
 * keys appeared in mask0. When all three appear, the primary constructor is used. Otherwise a
 * reflectively found constructor, cached in constructorRef, fills the missing ones with their
 * defaults. toJson writes all three keys every time.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class SurveyPostRequestAnswerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyPostRequestAnswer>() {

  private val options: JsonReader.Options = JsonReader.Options.of("answer_id", "content",
      "email")

  private val answerIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "answerId")

  private val contentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<SurveyPostRequestAnswer>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SurveyPostRequestAnswer)"

  override fun fromJson(reader: JsonReader): SurveyPostRequestAnswer {
    var answerId: Int? = null
    var content: String? = null
    var email: String? = null
    // Bits 0, 1 and 2 stand for answer_id, content and email. Each bit starts set and is cleared
    // when its key is read, so 0xfffffff8 means all three were present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          answerId = answerIdAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          content = contentAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // email shares contentAdapter because both are nullable strings.
          email = contentAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"content":"hi"} clears only bit 1, leaving mask0 as 0xfffffffd. That differs from
    // 0xfffffff8, so the reflective constructor gets bits 0 and 2 set and gives answerId and email
    // their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // Every parameter with a default value was present.
      return SurveyPostRequestAnswer(
          answerId = answerId,
          content = content,
          email = email
      )
    } else {
      // Use the synthetic constructor so missing parameters take their default values.
      val localConstructor: Constructor<SurveyPostRequestAnswer> = this.constructorRef
          ?: SurveyPostRequestAnswer::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments are the three values, then the mask, then null for the marker parameter,
      // matching the parameter list passed to getDeclaredConstructor.
      return localConstructor.newInstance(
          answerId,
          content,
          email,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SurveyPostRequestAnswer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answer_id")
    answerIdAdapter.toJson(writer, value_.answerId)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("email")
    contentAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
