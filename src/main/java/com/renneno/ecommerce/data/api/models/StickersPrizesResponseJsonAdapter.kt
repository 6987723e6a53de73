/*
 * Converts StickersPrizesResponse to and from JSON, passing the prize list to the StickersPrize
 * adapter through a parameterized List type. fromJson fills four locals and clears one mask bit
 * per key seen. It uses the direct constructor only when all four keys appeared, and otherwise the
 * cached synthetic constructor, which applies defaults for the missing ones. toJson writes the
 * four keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StickersPrizesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StickersPrizesResponse>() {
  /**
   * Positions 0 to 3 here match the when branches and the mask bits in fromJson.
   */
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("data", "status", "totalCount",
      "links")

  /**
   * Types.newParameterizedType lets Moshi resolve List<StickersPrize>, so each element is read by
   * the StickersPrize adapter from the same Moshi instance.
   */
  @JvmField
  public val nullableListOfStickersPrizeAdapter: JsonAdapter<List<StickersPrize>?> =
      moshi.adapter<List<StickersPrize>?>(Types.newParameterizedType(List::class.java,
      StickersPrize::class.java), emptySet(), "data")

  @JvmField
  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "status")

  @JvmField
  public val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "totalCount")

  /**
   * Any lets links hold whatever JSON shape arrives, as the generic maps, lists, strings, numbers
   * or booleans that Moshi produces.
   */
  @JvmField
  public val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
      emptySet(), "links")

  @Volatile
  @JvmField
  public var constructorRef: Constructor<StickersPrizesResponse>? = null

  override fun fromJson(reader: JsonReader): StickersPrizesResponse {
    var data: List<StickersPrize>? = null
    var status: String? = null
    var totalCount: Int? = null
    var links: Any? = null
    // No parameter is required, so no missing-property checks follow; an empty JSON object leaves
    // every bit set and takes the reflective path with all defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfStickersPrizeAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          totalCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          links = nullableAnyAdapter.fromJson(reader)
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
    // Example: if only the data and status keys appear, bits 0 and 1 are cleared, giving
    // 0xfffffffc, so the synthetic constructor fills totalCount and links with null.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      StickersPrizesResponse(
          data = data,
          status = status,
          totalCount = totalCount,
          links = links
      )
    } else {
      // Reflective invocation: Use the synthetic constructor which includes `DefaultConstructorMarker`
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: StickersPrizesResponse::class.java.getDeclaredConstructor(
          List::class.java, String::class.java, Int::class.javaObjectType, Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          data,
          status,
          totalCount,
          links,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StickersPrizesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfStickersPrizeAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("totalCount")
    nullableIntAdapter.toJson(writer, value_.totalCount)
    writer.name("links")
    nullableAnyAdapter.toJson(writer, value_.links)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "StickersPrizesResponse" + ")"
}
