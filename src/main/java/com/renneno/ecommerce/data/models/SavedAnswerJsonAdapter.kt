/*
 * Reads and writes SavedAnswer as a JSON object with keys answerId, content, email and imageUri,
 * every one optional and nullable. fromJson clears one mask bit per key seen and uses the primary
 * constructor only when all four appeared. Otherwise it calls a cached reflective default-argument
 * constructor.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SavedAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<SavedAnswer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("answerId", "content", "email",
      "imageUri")

  private val answerIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "answerId")

  /**
   * Shared by content, email and imageUri, since all three are strings.
   */
  private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  @Volatile
  private var constructorRef: Constructor<SavedAnswer>? = null

  override fun fromJson(reader: JsonReader): SavedAnswer {
    // Bits 0 to 3 stand for answerId, content, email and imageUri; each starts set and is cleared
    // when its key is read, even with a null value.
    var mask0 = -1
    var answerId: Int? = null
    var content: String? = null
    var email: String? = null
    var imageUri: String? = null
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
          email = contentAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          imageUri = contentAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -16, meaning all four low bits were cleared; for example {"content":"x"} gives
    // -1 with bit 1 cleared, which is -3, so the reflective path runs.
    if (mask0 == 0xfffffff0.toInt()) {
      return SavedAnswer(
        answerId = answerId,
        content = content,
        email = email,
        imageUri = imageUri
      )
    }
    // Found once and stored in the volatile field; the mask passed with it picks which parameters
    // take their declared null defaults.
    val constructorRef = this.constructorRef ?: SavedAnswer::class.java.getDeclaredConstructor(
        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return constructorRef.newInstance(answerId, content, email, imageUri, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: SavedAnswer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answerId")
    answerIdAdapter.toJson(writer, value_.answerId)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("email")
    contentAdapter.toJson(writer, value_.email)
    writer.name("imageUri")
    contentAdapter.toJson(writer, value_.imageUri)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SavedAnswer").append(')') }
}
