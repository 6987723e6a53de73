/*
 * Reads and writes a PaxyPointMap as a JSON object whose seven keys are name, id, city, address,
 * postCode, country and kind. fromJson walks the object once, matching each key by index against
 * options, storing values in locals and skipping unknown keys. After endObject it checks that the
 * six required strings were seen and builds the object. mask0 records whether kind appeared. If it
 * did, the primary constructor is called; otherwise a constructor found by reflection and cached
 * in constructorRef lets kind take its declared default. toJson writes all seven keys in the same
 * fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class PaxyPointMapJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaxyPointMap>() {

  /**
   * The position of each key here is the index selectName returns, so the branches in fromJson
   * must stay in the same order. A key not in this list yields -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "id", "city", "address", "postCode", "country",
      "kind")

  /**
   * One non-null String adapter serves all six required fields for both reading and writing, while
   * kind has its own nullable one.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val kindAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "kind")

  /**
   * Holds the reflective constructor after its first lookup, so later reads with kind absent skip
   * getDeclaredConstructor. Being volatile, a value stored by one thread is seen by others, and
   * two racing first calls may both look it up.
   */
  @Volatile
  private var constructorRef: Constructor<PaxyPointMap>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PaxyPointMap)"

  override fun fromJson(reader: JsonReader): PaxyPointMap {
    var name: String? = null
    var id: String? = null
    var city: String? = null
    var address: String? = null
    var postCode: String? = null
    var country: String? = null
    var kind: String? = null
    // Bit mask of the properties that have defaults. All bits start set, and seeing kind clears
    // bit 6 (0x40), giving 0xffffffbf. A set bit passed to the reflective constructor means that
    // parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field given as JSON null fails at once with unexpectedNull, while a field
        // that never appears is only caught after endObject by missingProperty.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> id = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> city = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        3 -> address = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        4 -> postCode = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCode",
            "postCode", reader)
        5 -> country = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        6 -> {
          kind = kindAdapter.fromJson(reader)
          // Marks "kind" as present.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object that ends with "kind":null clears bit 6, so mask0 equals 0xffffffbf and
    // kind is passed as null. Without the kind key, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xffffffbf.toInt()) {
      // Every parameter with a default value was present.
      return PaxyPointMap(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          city = city ?: throw Util.missingProperty("city", "city", reader),
          address = address ?: throw Util.missingProperty("address", "address", reader),
          postCode = postCode ?: throw Util.missingProperty("postCode", "postCode", reader),
          country = country ?: throw Util.missingProperty("country", "country", reader),
          kind = kind
      )
    } else {
      // Use the synthetic constructor so missing parameters take their default values.
      val localConstructor: Constructor<PaxyPointMap> = this.constructorRef
          ?: PaxyPointMap::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then mask0, then null for the marker
      // parameter. The required-field checks also run here, so a missing name fails the same way
      // in both branches.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          city ?: throw Util.missingProperty("city", "city", reader),
          address ?: throw Util.missingProperty("address", "address", reader),
          postCode ?: throw Util.missingProperty("postCode", "postCode", reader),
          country ?: throw Util.missingProperty("country", "country", reader),
          kind,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaxyPointMap?) {
    if (value_ == null) {
      // A null value is rejected rather than written as JSON null. All seven keys are then written
      // in options order, with kind passed through kindAdapter even when it is null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("id")
    nameAdapter.toJson(writer, value_.id)
    writer.name("city")
    nameAdapter.toJson(writer, value_.city)
    writer.name("address")
    nameAdapter.toJson(writer, value_.address)
    writer.name("postCode")
    nameAdapter.toJson(writer, value_.postCode)
    writer.name("country")
    nameAdapter.toJson(writer, value_.country)
    writer.name("kind")
    kindAdapter.toJson(writer, value_.kind)
    writer.endObject()
  }
}
