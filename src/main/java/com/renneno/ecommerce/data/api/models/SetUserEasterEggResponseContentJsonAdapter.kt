/*
 * Reads and writes SetUserEasterEggResponseContent as a JSON object, passing each field to a child
 * adapter that the Moshi instance supplies at construction. fromJson gathers fields into locals in
 * whatever order the keys arrive. It records in a bit mask which defaulted fields appeared. It
 * then builds the object with the plain constructor, or through the Kotlin synthetic defaults
 * constructor cached in constructorRef when a defaulted key was missing. toJson always writes all
 * four keys in one fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

public class SetUserEasterEggResponseContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetUserEasterEggResponseContent>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches 0 to 3
   * must stay in step with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at",
      "codemate_response", "easter_egg")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableSetUserEasterEggCodemateResponseAdapter:
      JsonAdapter<SetUserEasterEggCodemateResponse?> =
      moshi.adapter(SetUserEasterEggCodemateResponse::class.java, emptySet(),
      "codemateResponse")

  private val nullableEasterEggAdapter: JsonAdapter<EasterEgg?> =
      moshi.adapter(EasterEgg::class.java, emptySet(), "easterEgg")

  /**
   * Caches the reflective constructor lookup so it happens once; Volatile makes the stored value
   * visible to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SetUserEasterEggResponseContent>? = null

  override fun fromJson(reader: JsonReader): SetUserEasterEggResponseContent {
    var id: Int? = null
    var createdAt: ZonedDateTime? = null
    var codemateResponse: SetUserEasterEggCodemateResponse? = null
    var easterEgg: EasterEgg? = null
    // Every bit starts set, and a set bit tells the synthetic constructor to use the default for
    // the parameter at that position.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here, while an absent key is caught only after the loop; a repeated
          // key overwrites the earlier value.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "created_at", reader)
        }
        2 -> {
          codemateResponse = nullableSetUserEasterEggCodemateResponseAdapter.fromJson(reader)
          // Clears bit 2, the codemateResponse position, even when the value read is null, so an
          // explicit null counts as supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          easterEgg = nullableEasterEggAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both defaulted bits gives 0xfffffff3; with only codemate_response present, for
    // example, the mask stays 0xfffffffb and the reflective path fills easterEgg with its default.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SetUserEasterEggResponseContent(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          codemateResponse = codemateResponse,
          easterEgg = easterEgg
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SetUserEasterEggResponseContent::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          ZonedDateTime::class.java, SetUserEasterEggCodemateResponse::class.java, EasterEgg::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Bits 0 and 1 stay set, but id and createdAt have no defaults, so the constructor uses the
      // values passed here.
      return localConstructor.newInstance(
          /* id = */ id ?: throw Util.missingProperty("id", "id", reader),
          /* createdAt = */ createdAt ?: throw Util.missingProperty("createdAt", "created_at", 
              reader),
          /* codemateResponse = */ codemateResponse,
          /* easterEgg = */ easterEgg,
          /* mask = */ mask0,
          /* constructorMarker = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SetUserEasterEggResponseContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("created_at")
    zonedDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("codemate_response")
    // A null field goes to the nullable adapter, which writes a JSON null; the writer's
    // serializeNulls setting then decides whether this key is kept.
    nullableSetUserEasterEggCodemateResponseAdapter.toJson(writer, value.codemateResponse)
    writer.name("easter_egg")
    nullableEasterEggAdapter.toJson(writer, value.easterEgg)
    writer.endObject()
  }

  /**
   * The capacity of 53 is the exact length: 21 characters for the prefix with its parenthesis, 31
   * for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SetUserEasterEggResponseContent").append(')') }
}
