/*
 * Converts UserNotification to and from a JSON object keyed id, created_at, read_at and
 * notification. fromJson matches keys by their index in options and decodes values with delegate
 * adapters built once from Moshi. It records in mask0 which defaulted properties appeared, and
 * that mask then selects either the plain constructor or a reflective defaults constructor cached
 * in constructorRef. toJson writes all four keys in fixed order through the same delegates.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import java.time.LocalDateTime

public class UserNotificationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserNotification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at", "read_at",
      "notification")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

  private val nullableUserNotificationDataAdapter: JsonAdapter<UserNotificationData?> =
      moshi.adapter(UserNotificationData::class.java, emptySet(), "data")

  /**
   * Volatile so that a constructor cached by one thread is seen by the others.
   */
  @Volatile
  private var constructorRef: Constructor<UserNotification>? = null

  override fun fromJson(reader: JsonReader): UserNotification {
    // All bits start set, and a set bit tells the defaults constructor to use that property's
    // default, so each branch below clears the bit for the property it read.
    var mask0 = -1
    reader.beginObject()
    var id: Int? = null
    var createdAt: LocalDateTime? = null
    var readAt: LocalDateTime? = null
    var data: UserNotificationData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // id has no mask bit, so an explicit JSON null throws here, while an absent id is caught
        // only after the loop, by missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> {
          createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          readAt = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          data = nullableUserNotificationDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 has bits 1 to 3 clear, one each for created_at, read_at and notification. For
    // example, {"id":5,"read_at":null} leaves mask0 at 0xfffffffb, so the reflective path runs
    // with readAt null and the other two defaulted.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserNotification(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          createdAt = createdAt,
          readAt = readAt,
          data = data
      )
    } else {
      // Some parameters with defaults are missing; go through the synthetic defaults constructor,
      // looked up once and cached.
      val localConstructor: Constructor<UserNotification> = this.constructorRef ?:
          UserNotification::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          LocalDateTime::class.java, LocalDateTime::class.java,
          UserNotificationData::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Bit 4, for the boolean parameter, is never cleared, so that parameter takes its own
      // default rather than the false passed here.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          createdAt,
          readAt,
          data,
          false,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserNotification?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("created_at")
    nullableLocalDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("read_at")
    nullableLocalDateTimeAdapter.toJson(writer, value.readAt)
    writer.name("notification")
    nullableUserNotificationDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: 21 characters of prefix, 16 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserNotification").append(')') }
}
