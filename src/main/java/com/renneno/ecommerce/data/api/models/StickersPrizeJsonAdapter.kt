/*
 * Converts StickersPrize to and from JSON with Moshi adapters fetched once per field type when the
 * adapter is created. fromJson reads keys in any order and tracks in a bit mask which defaulted
 * parameters arrived. It then builds the object through the normal constructor when all of them
 * were present, or through Kotlin's synthetic default-arguments constructor otherwise. toJson
 * writes every property back under its JSON key in declaration order. The synthetic constructor is
 * looked up on first need and cached in constructorRef, which is shared by all calls on the same
 * adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StickersPrizeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StickersPrize>() {
  /**
   * The index of each name here is the selectName result that the when in fromJson matches, so
   * reordering the names requires renumbering the branches.
   */
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("_id", "name",
      "description", "activeFrom", "activeTo", "stickerCost", "createdAt", "updatedAt",
      "sourceCouponPool")

  /**
   * Declared nullable although id is required; fromJson turns a null result into
   * Util.unexpectedNull.
   */
  @JvmField
  public val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  @JvmField
  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  @JvmField
  public val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "stickerCost")

  @JvmField
  public val stickerPrizeCouponAdapter: JsonAdapter<StickerPrizeCoupon> =
      moshi.adapter<StickerPrizeCoupon>(StickerPrizeCoupon::class.java, emptySet(),
      "sourceCouponPool")

  /**
   * Volatile so a constructor cached by one thread is visible to others; a racing first lookup
   * just stores an equivalent Constructor.
   */
  @Volatile
  @JvmField
  public var constructorRef: Constructor<StickersPrize>? = null

  override fun fromJson(reader: JsonReader): StickersPrize {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var activeFrom: String? = null
    var activeTo: String? = null
    var stickerCost: Int? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var sourceCouponPool: StickerPrizeCoupon? = null
    // Bit i stands for constructor parameter i. Starting from all ones, each defaulted field that
    // appears clears its bit. A duplicate key clears the bit again, and its value overwrites the
    // earlier one.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required field: a JSON null throws here, while an absent key is only caught after the
        // loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          activeFrom = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          activeTo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          stickerCost = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> sourceCouponPool =
            stickerPrizeCouponAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sourceCouponPool", "sourceCouponPool", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON with all nine keys clears bits 1 to 7, leaving 0xffffff01 and taking this
    // path. If description is omitted, bit 2 stays set, giving 0xffffff05, and the reflective path
    // supplies its default.
    if (mask0 == 0xffffff01.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StickersPrize(
          id = id ?: throw Util.missingProperty("id", "_id", reader),
          name = name,
          description = description,
          activeFrom = activeFrom,
          activeTo = activeTo,
          stickerCost = stickerCost,
          createdAt = createdAt,
          updatedAt = updatedAt,
          sourceCouponPool = sourceCouponPool ?: throw Util.missingProperty("sourceCouponPool",
              "sourceCouponPool", reader)
      )
    } else {
      // Reflective invocation: Use the synthetic constructor which includes `DefaultConstructorMarker`
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: StickersPrize::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          StickerPrizeCoupon::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The last two arguments are the mask, whose set bits tell the synthetic constructor which
      // parameters take their defaults, and a null for the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          name,
          description,
          activeFrom,
          activeTo,
          stickerCost,
          createdAt,
          updatedAt,
          sourceCouponPool ?: throw Util.missingProperty("sourceCouponPool",
              "sourceCouponPool", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes all nine names even when their values are null; whether null-valued names are emitted
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: StickersPrize?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("activeFrom")
    nullableStringAdapter.toJson(writer, value_.activeFrom)
    writer.name("activeTo")
    nullableStringAdapter.toJson(writer, value_.activeTo)
    writer.name("stickerCost")
    nullableIntAdapter.toJson(writer, value_.stickerCost)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("sourceCouponPool")
    stickerPrizeCouponAdapter.toJson(writer, value_.sourceCouponPool)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "StickersPrize" + ")"
}
