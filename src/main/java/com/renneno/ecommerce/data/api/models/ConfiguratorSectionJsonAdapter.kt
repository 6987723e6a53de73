/*
 * Converts between JSON objects and ConfiguratorSection for Moshi. fromJson walks the object once,
 * stores each of the six known properties through a String, tag-list or product-list adapter and
 * skips unknown names, then calls the constructor with named arguments. toJson writes the same six
 * properties back. filteredProducts and tagsState are neither read nor written, so a decoded
 * section always has them empty.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfiguratorSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfiguratorSection>() {

  public override fun toString(): String = "GeneratedJsonAdapter(ConfiguratorSection)"

  /**
   * selectName returns the index into this list, which the when branches in fromJson rely on, so
   * both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "code", "title",
      "description", "tags", "products")

  /**
   * Shared by name, code, title and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")
  private val tagListAdapter: JsonAdapter<List<ConfiguratorTag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConfiguratorTag::class.java),
      emptySet(), "tags")
  /**
   * Decodes the products array element by element with the adapter Moshi finds for
   * ConfiguratorProduct; a null array is rejected in fromJson.
   */
  private val productListAdapter: JsonAdapter<List<ConfiguratorProduct>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConfiguratorProduct::class.java),
      emptySet(), "products")

  override fun fromJson(reader: JsonReader): ConfiguratorSection {
    var name: String? = null
    var code: String? = null
    var title: String? = null
    var description: String? = null
    var tags: List<ConfiguratorTag>? = null
    var products: List<ConfiguratorProduct>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name is read again, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          // A JSON null throws at once, while an absent property is caught only after the object
          // ends, through missingProperty.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        3 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }
        4 -> {
          tags = tagListAdapter.fromJson(reader)
          if (tags == null) {
            throw Util.unexpectedNull("tags", "tags", reader)
          }
        }
        5 -> {
          products = productListAdapter.fromJson(reader)
          if (products == null) {
            throw Util.unexpectedNull("products", "products", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No defaults bit mask is needed here. The two transient parameters are never supplied, so the
    // named call lets the primary constructor fill them with empty lists. The call is made only
    // once all six properties have passed their missingProperty checks.
    return ConfiguratorSection(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        products = products ?: throw Util.missingProperty("products", "products", reader)
    )
  }

  /**
   * Output follows the option-table order. The transient list fields are not written, so a JSON
   * round trip drops any filtering state.
   */
  override fun toJson(writer: JsonWriter, value_: ConfiguratorSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("tags")
    tagListAdapter.toJson(writer, value_.tags)
    writer.name("products")
    productListAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
