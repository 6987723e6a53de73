/*
 * Converts AmbassadorsResponse to and from JSON through Moshi, handing the list itself to an
 * adapter for List<Ambassador> obtained from the supplied Moshi instance. fromJson walks the
 * object's keys and records in a bit mask whether "ambassadors" was seen. It then builds the
 * result either through the primary constructor or, when the key was absent, through the Kotlin
 * defaults constructor, which it finds by reflection and caches in a field shared by later calls.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AmbassadorsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AmbassadorsResponse>() {
  private val options: Options = Options.of("ambassadors")

  private val listAdapter: JsonAdapter<List<Ambassador>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Ambassador::class.java),
      emptySet(), "ambassadors")

  @Volatile
  private var cachedConstructor: Constructor<AmbassadorsResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AmbassadorsResponse").append(')') }

  override fun fromJson(reader: JsonReader): AmbassadorsResponse {
    var ambassadors: List<Ambassador>? = null
    // Bit 0 starts set, meaning "ambassadors" has not been read; clearing it marks the value as
    // supplied, even when the JSON value is null.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ambassadors = listAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key was read, the mask is 0xfffffffe and the plain constructor is used; if it was
    // absent, the mask stays -1 and the defaults constructor applies the declared default of null.
    if (_mask0 == 0xfffffffe.toInt()) {
      // All defaulted parameters were read, so the primary constructor can be used directly.
      @Suppress("UNCHECKED_CAST")
      return AmbassadorsResponse(
        ambassadors,
      )
    }
    // The reflective lookup runs on the first call that lacks the key, and later calls reuse the
    // cached constructor.
    val localConstructor: Constructor<AmbassadorsResponse> = this.cachedConstructor ?:
        AmbassadorsResponse::class.java.getDeclaredConstructor(
        List::class.java, Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java
        )
        .also { cachedConstructor = it }
    return localConstructor.newInstance(
      ambassadors,
      _mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: AmbassadorsResponse?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("ambassadors")
    listAdapter.toJson(writer, value.ambassadors)
    writer.endObject()
  }
}
