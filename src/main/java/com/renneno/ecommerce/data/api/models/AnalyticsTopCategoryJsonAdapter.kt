/*
 * Moshi adapter for AnalyticsTopCategory, whose six JSON keys are all required and none may be
 * null. fromJson reads each recognised key into a nullable local and fails at once on an explicit
 * null. After endObject it fails on any key that never appeared, and it delegates the nested data
 * object to Moshi's ProductCategory adapter. toJson writes the six keys in the same order as the
 * options list.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnalyticsTopCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsTopCategory>() {

  /**
   * The branch numbers in fromJson are indexes into this list, so its order and the when branches
   * must change together.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("_id", "key", "value", "category_path", "filter_name", "data")

  /**
   * One delegate serves all five String keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  private val productCategoryAdapter: JsonAdapter<ProductCategory> = moshi.adapter(ProductCategory::class.java, setOf(), "data")

  override
  /**
   * The capacity of 42 is exactly the length of the appended text.
   */
  fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(AnalyticsTopCategory)") }

  override
  fun fromJson(reader: JsonReader): AnalyticsTopCategory {
    var id: String? = null
    var key: String? = null
    var value: String? = null
    var categoryPath: String? = null
    var filterName: String? = null
    var data: ProductCategory? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for any key throws unexpectedNull, which names both the property and
        // the JSON key; for example, {"_id": null} reports id and _id.
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "_id", reader)
          }
        }
        1 -> {
          key = stringAdapter.fromJson(reader)
          if (key == null) {
            throw Util.unexpectedNull("key", "key", reader)
          }
        }
        2 -> {
          value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
        3 -> {
          categoryPath = stringAdapter.fromJson(reader)
          if (categoryPath == null) {
            throw Util.unexpectedNull("categoryPath", "category_path", reader)
          }
        }
        4 -> {
          filterName = stringAdapter.fromJson(reader)
          if (filterName == null) {
            throw Util.unexpectedNull("filterName", "filter_name", reader)
          }
        }
        5 -> {
          data = productCategoryAdapter.fromJson(reader)
          if (data == null) {
            throw Util.unexpectedNull("data_", "data", reader)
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
    // A key missing from the object is reported only here, through missingProperty. For example,
    // an object lacking filter_name passes the loop, then throws for filterName and filter_name.
    // Duplicated keys keep the last value read.
    return AnalyticsTopCategory(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        categoryPath = categoryPath ?: throw Util.missingProperty("categoryPath", "category_path",
            reader),
        filterName = filterName ?: throw Util.missingProperty("filterName", "filter_name", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override
  fun toJson(writer: JsonWriter, value: AnalyticsTopCategory?) {
    // Null is refused; wrap the adapter in nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("category_path")
    stringAdapter.toJson(writer, value.categoryPath)
    writer.name("filter_name")
    stringAdapter.toJson(writer, value.filterName)
    writer.name("data")
    // The nested object is written by the ProductCategory delegate, which decides its own keys.
    productCategoryAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
