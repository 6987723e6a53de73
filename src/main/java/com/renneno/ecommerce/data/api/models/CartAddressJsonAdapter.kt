/*
 * Converts a cart address between a JSON object with snake_case keys and a CartAddress value,
 * using Moshi. fromJson walks the object key by key and matches each name against the options
 * table by index. It hands each value to one of five typed adapters, all fetched once from the
 * Moshi instance in the constructor. toJson writes the same twelve keys back in table order. Nine
 * properties are required and fail on an explicit null or a missing key, while region_id, vat_id
 * and company may be null or absent; unknown keys are skipped, so extra fields in the input do not
 * break parsing.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CartAddressJsonAdapter(moshi: Moshi) : JsonAdapter<CartAddress>() {
  /**
   * The position of each name here is the value selectName returns, so this order must match the
   * when branches in fromJson; inserting a name in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstname", "lastname", "region",
      "region_id", "country_code", "street", "postcode", "city", "telephone", "vat_id", "company",
      "save_in_address_book")

  /**
   * One String adapter is shared by all seven required text fields: firstname, lastname, region,
   * country_code, postcode, city and telephone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * The boxed Integer type lets a JSON null for region_id come back as null instead of failing.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "regionId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "street")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vatId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "saveInAddressBook")

  override fun fromJson(reader: JsonReader): CartAddress {
    // Each slot starts as null, meaning the key has not been seen yet; a key repeated in the input
    // overwrites its slot, so the last occurrence wins.
    var firstName: String? = null
    var lastName: String? = null
    var region: String? = null
    var regionId: Int? = null
    var countryCode: String? = null
    var street: List<String>? = null
    var postcode: String? = null
    var city: String? = null
    var telephone: String? = null
    var vatId: String? = null
    var company: String? = null
    var saveInAddressBook: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For required fields, an explicit JSON null is rejected here, naming both the property
        // and the JSON key; this is a separate error from the missing-key check after the loop.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstname", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastname", reader)
        2 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
            reader)
        // regionId, vatId and company are stored without any null check because they are passed to
        // CartAddress as nullable.
        3 -> regionId = intAdapter.fromJson(reader)
        4 -> countryCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("countryCode", "country_code", reader)
        5 -> street = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
            "street", reader)
        6 -> postcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postcode",
            "postcode", reader)
        7 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        8 -> telephone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("telephone",
            "telephone", reader)
        9 -> vatId = nullableStringAdapter.fromJson(reader)
        10 -> company = nullableStringAdapter.fromJson(reader)
        11 -> saveInAddressBook = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("saveInAddressBook", "save_in_address_book", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested arrays or objects, which leaves the reader at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are detected only here, after the whole object has been read; for
    // example, input lacking "city" is read to the end and then fails with a missing-property
    // error for city.
    return CartAddress(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstname", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastname", reader),
        region = region ?: throw Util.missingProperty("region", "region", reader),
        regionId = regionId,
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
            reader),
        street = street ?: throw Util.missingProperty("street", "street", reader),
        postcode = postcode ?: throw Util.missingProperty("postcode", "postcode", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        telephone = telephone ?: throw Util.missingProperty("telephone", "telephone", reader),
        vatId = vatId,
        company = company,
        saveInAddressBook = saveInAddressBook ?: throw Util.missingProperty("saveInAddressBook",
            "save_in_address_book", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CartAddress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve keys are always written, in options-table order; null optional values pass
    // through their adapters as JSON null, so whether those keys appear depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("firstname")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastname")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("region")
    stringAdapter.toJson(writer, value.region)
    writer.name("region_id")
    intAdapter.toJson(writer, value.regionId)
    writer.name("country_code")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("street")
    listOfStringAdapter.toJson(writer, value.street)
    writer.name("postcode")
    stringAdapter.toJson(writer, value.postcode)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("telephone")
    stringAdapter.toJson(writer, value.telephone)
    writer.name("vat_id")
    nullableStringAdapter.toJson(writer, value.vatId)
    writer.name("company")
    nullableStringAdapter.toJson(writer, value.company)
    writer.name("save_in_address_book")
    booleanAdapter.toJson(writer, value.saveInAddressBook)
    writer.endObject()
  }

  /**
   * The capacity of 33 is exactly the length of the result: 21 characters of prefix, 11 for
   * CartAddress and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("CartAddress").append(')')
  }
}
