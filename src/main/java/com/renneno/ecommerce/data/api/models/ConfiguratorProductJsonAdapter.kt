/*
 * Converts between JSON objects and ConfiguratorProduct for Moshi. fromJson matches each property
 * name against a fixed option table, reads the value through one of three delegate adapters and
 * rejects explicit nulls. When the object ends it builds the product, and it goes through a
 * defaults constructor found by reflection when omnibusPrice or minimalPrice was absent. toJson
 * writes all nine properties back in the same order. The only state kept between calls is the
 * cached constructor.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfiguratorProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfiguratorProduct>() {

  public override fun toString(): String = "GeneratedJsonAdapter(ConfiguratorProduct)"

  /**
   * Positions in this list are the indexes selectName returns, so the when branches in fromJson
   * must follow this exact order, and reordering or inserting names means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "tag", "sku", "price",
      "omnibusPrice", "minimalPrice", "currency", "parentSku", "imageUrl")

  /**
   * This one adapter serves all five string properties: title, sku, currency, parentSku and
   * imageUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")
  private val tagListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tag")
  /**
   * Float::class.javaPrimitiveType is the primitive float, and this one adapter decodes price,
   * omnibusPrice and minimalPrice.
   */
  private val priceAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "price")

  /**
   * The defaults constructor is found by reflection on the first decode that needs it and then
   * reused; Volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ConfiguratorProduct>? = null

  override fun fromJson(reader: JsonReader): ConfiguratorProduct {
    // The field is read once into a local, so the rest of the call uses one value even if another
    // thread stores the field meanwhile.
    var localConstructorRef = constructorRef
    var title: String? = null
    var tag: List<String>? = null
    var sku: String? = null
    var price: Float? = null
    var omnibusPrice: Float = 0f
    var minimalPrice: Float = 0f
    var currency: String? = null
    var parentSku: String? = null
    var imageUrl: String? = null
    // Bit mask for the defaults constructor. It starts with every bit set, and bits 4 and 5 stand
    // for omnibusPrice and minimalPrice, the fifth and sixth parameters; a bit that stays set
    // makes that parameter take its declared default.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that appears twice is read twice, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          // A JSON null that is present is rejected here, while a property that is absent is only
          // detected when the product is built after endObject.
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> {
          tag = tagListAdapter.fromJson(reader)
          if (tag == null) {
            throw Util.unexpectedNull("tag", "tag", reader)
          }
        }
        2 -> {
          sku = stringAdapter.fromJson(reader)
          if (sku == null) {
            throw Util.unexpectedNull("sku", "sku", reader)
          }
        }
        3 -> {
          price = priceAdapter.fromJson(reader)
          if (price == null) {
            throw Util.unexpectedNull("price", "price", reader)
          }
        }
        4 -> {
          // These two locals are plain Float rather than nullable, so the null check is folded
          // into an elvis throw before the assignment.
          omnibusPrice = priceAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("omnibusPrice", "omnibusPrice", reader)
          // omnibusPrice was read, so its default must not be applied.
          mask1 = mask1 and 0xffffffef.toInt()
        }
        5 -> {
          minimalPrice = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimalPrice",
              "minimalPrice", reader)
          // minimalPrice was read, so its default must not be applied.
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        6 -> {
          currency = stringAdapter.fromJson(reader)
          if (currency == null) {
            throw Util.unexpectedNull("currency", "currency", reader)
          }
        }
        7 -> {
          parentSku = stringAdapter.fromJson(reader)
          if (parentSku == null) {
            throw Util.unexpectedNull("parentSku", "parentSku", reader)
          }
        }
        8 -> {
          imageUrl = stringAdapter.fromJson(reader)
          if (imageUrl == null) {
            throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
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
    // 0xffffffcf is -1 with bits 4 and 5 cleared (0x10 | 0x20 = 0x30), which is reached only when
    // both prices were read. For example, with only omnibusPrice present the mask is 0xffffffef,
    // bit 5 stays set, and the reflective path below is taken.
    if (mask1 == 0xffffffcf.toInt()) {
      // Every defaulted parameter was read, so the primary constructor is called directly.
      return ConfiguratorProduct(
          title ?: throw Util.missingProperty("title", "title", reader),
          tag ?: throw Util.missingProperty("tag", "tag", reader),
          sku ?: throw Util.missingProperty("sku", "sku", reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          omnibusPrice,
          minimalPrice,
          currency ?: throw Util.missingProperty("currency", "currency", reader),
          parentSku ?: throw Util.missingProperty("parentSku", "parentSku", reader),
          imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
      )
    }
    // Otherwise the synthetic constructor is used, whose parameters are the nine properties
    // followed by the int mask and a DefaultConstructorMarker; the types passed to
    // getDeclaredConstructor must match that signature exactly or the lookup throws.
    return if (localConstructorRef == null) {
      localConstructorRef = ConfiguratorProduct::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Stored so later decodes skip the reflective lookup.
      constructorRef = localConstructorRef
      localConstructorRef
    } else {
      localConstructorRef
    }.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        tag ?: throw Util.missingProperty("tag", "tag", reader),
        sku ?: throw Util.missingProperty("sku", "sku", reader),
        price ?: throw Util.missingProperty("price", "price", reader),
        omnibusPrice,
        minimalPrice,
        currency ?: throw Util.missingProperty("currency", "currency", reader),
        parentSku ?: throw Util.missingProperty("parentSku", "parentSku", reader),
        imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        mask1, null)
  }

  /**
   * Writes every property, including omnibusPrice and minimalPrice, in option-table order. A null
   * product throws NullPointerException, so callers that need null output must wrap the adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ConfiguratorProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("tag")
    tagListAdapter.toJson(writer, value_.tag)
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("omnibusPrice")
    priceAdapter.toJson(writer, value_.omnibusPrice)
    writer.name("minimalPrice")
    priceAdapter.toJson(writer, value_.minimalPrice)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("parentSku")
    stringAdapter.toJson(writer, value_.parentSku)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
