/*
 * Moshi adapter that converts AnalyticsEventObject to and from a flat JSON object with snake_case
 * keys. fromJson reads each recognised key into a local and requires id and count. It also
 * records, in a bit mask, which of twelve tracked keys appeared. When all twelve appeared it calls
 * the constructor directly; otherwise it reflectively calls Kotlin's synthetic defaults
 * constructor, cached in constructorRef, so absent tracked keys take their declared defaults.
 * toJson writes all eighteen keys in a fixed order through the same few delegate adapters, which
 * are resolved once from the Moshi instance.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnalyticsEventObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsEventObject>() {

  /**
   * selectName returns an index into this list, so the when branches in fromJson depend on this
   * exact order; inserting a key means renumbering every later branch.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "name", "id", "size", "count", "order_id",
      "delivery_delayed", "shipping_method_code", "price", "price_netto", "currency", "stock_available_qty", "low_stock", "wearfit_kind", "recommendation_origin",
      "product_bundle_id", "product_bundle_type", "placement_name", "placement_type"
    )

  /**
   * One nullable String delegate serves name, size and every other optional string key, for both
   * reading and writing.
   */
  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "name")

  /**
   * id gets its own non-null-typed delegate, and fromJson still rejects any null it returns.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "count")

  /**
   * Also reused for low_stock, the other nullable Boolean key.
   */
  private val deliveryDelayedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, setOf(), "deliveryDelayed")

  /**
   * Also reused for price_netto.
   */
  private val priceAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, setOf(), "price")

  private val stockAvailableQtyAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "stockAvailableQty")

  @Volatile
  private var constructorRef: Constructor<AnalyticsEventObject>? = null

  override
  /**
   * The capacity of 42 is exactly the length of the appended text.
   */
  fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(AnalyticsEventObject)") }

  override
  fun fromJson(reader: JsonReader): AnalyticsEventObject {
    var name: String? = null
    var id: String? = null
    var size: String? = null
    var count: Int? = null
    var orderId: String? = null
    var deliveryDelayed: Boolean? = null
    var shippingMethodCode: String? = null
    var price: Float? = null
    var priceNetto: Float? = null
    var currency: String? = null
    var stockAvailableQty: Int? = null
    var lowStock: Boolean? = null
    var wearfitKind: String? = null
    var recommendationOrigin: String? = null
    var productBundleId: String? = null
    var productBundleType: String? = null
    var placementName: String? = null
    var placementType: String? = null
    // Every bit starts set, and each tracked key clears the bit at its constructor parameter
    // position. For example, order_id is parameter 4 and clears 0x10, and placement_type is
    // parameter 17 and clears 0x20000. name, id, size, count, price and currency never touch the
    // mask.
    var mask: Int = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipName before skipValue consumes unknown keys, including nested values,
          // without failing the parse.
          reader.skipValue()
        }
        0 -> name = nameAdapter.fromJson(reader)
        1 -> {
          id = idAdapter.fromJson(reader)
          // An explicit JSON null for id fails here, reporting both the property and the key; a
          // wholly absent id is caught only after the loop.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        2 -> size = nameAdapter.fromJson(reader)
        3 -> {
          count = countAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }
        }
        4 -> {
          orderId = nameAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so "order_id": null passes null
          // instead of the default. A repeated key simply overwrites the earlier value.
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          deliveryDelayed = deliveryDelayedAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          shippingMethodCode = nameAdapter.fromJson(reader)
          mask = mask and 0x00000040.inv()
        }
        7 -> {
          price = priceAdapter.fromJson(reader)
        }
        8 -> {
          priceNetto = priceAdapter.fromJson(reader)
          mask = mask and 0x00000100.inv()
        }
        9 -> currency = nameAdapter.fromJson(reader)
        10 -> {
          stockAvailableQty = stockAvailableQtyAdapter.fromJson(reader)
          mask = mask and 0x00000400.inv()
        }
        11 -> {
          lowStock = deliveryDelayedAdapter.fromJson(reader)
          mask = mask and 0x00000800.inv()
        }
        12 -> {
          wearfitKind = nameAdapter.fromJson(reader)
          mask = mask and 0x00001000.inv()
        }
        13 -> {
          recommendationOrigin = nameAdapter.fromJson(reader)
          mask = mask and 0x00002000.inv()
        }
        14 -> {
          productBundleId = nameAdapter.fromJson(reader)
          mask = mask and 0x00004000.inv()
        }
        15 -> {
          productBundleType = nameAdapter.fromJson(reader)
          mask = mask and 0x00008000.inv()
        }
        16 -> {
          placementName = nameAdapter.fromJson(reader)
          mask = mask and 0x00010000.inv()
        }
        17 -> {
          placementType = nameAdapter.fromJson(reader)
          mask = mask and 0x00020000.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 4 to 6, 8, and 10 to 17 from -1 leaves ~0x3FD70, which is -261489. So this
    // branch runs only when every tracked key appeared, even with null values; one missing tracked
    // key leaves its bit set and takes the reflective path.
    if (mask == -261489) {
      // All parameters with defaults are set, invoke the constructor directly
      return AnalyticsEventObject(
          name = name,
          id = id ?: throw Util.missingProperty("id", "id", reader),
          size = size,
          count = count ?: throw Util.missingProperty("count", "count", reader),
          orderId = orderId,
          deliveryDelayed = deliveryDelayed,
          shippingMethodCode = shippingMethodCode,
          price = price,
          priceNetto = priceNetto,
          currency = currency,
          stockAvailableQty = stockAvailableQty,
          lowStock = lowStock,
          wearFitKind = wearfitKind,
          recommendationOrigin = recommendationOrigin,
          productBundleId = productBundleId,
          productBundleType = productBundleType,
          placementName = placementName,
          placementType = placementType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      // The parameter types must match the primary constructor's order exactly, followed by an int
      // mask and the marker type, or getDeclaredConstructor throws NoSuchMethodException. Two
      // threads racing here may each look it up, and each stores an equivalent constructor.
      if (localConstructor == null) {
        localConstructor = AnalyticsEventObject::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Integer.TYPE, String::class.java, Boolean::class.javaObjectType, String::class.java, Float::class.javaObjectType, Float::class.javaObjectType, String::class.java, Integer::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .apply { constructorRef = this }
      }
      // The mask's remaining set bits tell the synthetic constructor which parameters to replace
      // with their declared defaults, and the final null fills the marker parameter. id and count
      // are checked again here because a missing required key only shows up after the object ends.
      return localConstructor!!.newInstance(
          name,
          if (id != null) id else throw Util.missingProperty("id", "id", reader),
          size,
          if (count != null) count else throw Util.missingProperty("count", "count", reader),
          orderId,
          deliveryDelayed,
          shippingMethodCode,
          price,
          priceNetto,
          currency,
          stockAvailableQty,
          lowStock,
          wearfitKind,
          recommendationOrigin,
          productBundleId,
          productBundleType,
          placementName,
          placementType,
          mask,
          null
      )
    }
  }

  override
  fun toJson(writer: JsonWriter, value: AnalyticsEventObject?) {
    // Null is refused outright; only a nullSafe() wrapper turns null into JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eighteen keys are written even when their value is null. Whether null entries appear in
    // the output depends on the writer's serializeNulls setting, since Moshi's writer drops a name
    // whose value is null when that setting is off.
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("size")
    nameAdapter.toJson(writer, value.size)
    writer.name("count")
    countAdapter.toJson(writer, value.count)
    writer.name("order_id")
    nameAdapter.toJson(writer, value.orderId)
    writer.name("delivery_delayed")
    deliveryDelayedAdapter.toJson(writer, value.deliveryDelayed)
    writer.name("shipping_method_code")
    nameAdapter.toJson(writer, value.shippingMethodCode)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("price_netto")
    priceAdapter.toJson(writer, value.priceNetto)
    writer.name("currency")
    nameAdapter.toJson(writer, value.currency)
    writer.name("stock_available_qty")
    stockAvailableQtyAdapter.toJson(writer, value.stockAvailableQty)
    writer.name("low_stock")
    deliveryDelayedAdapter.toJson(writer, value.lowStock)
    writer.name("wearfit_kind")
    nameAdapter.toJson(writer, value.wearFitKind)
    writer.name("recommendation_origin")
    nameAdapter.toJson(writer, value.recommendationOrigin)
    writer.name("product_bundle_id")
    nameAdapter.toJson(writer, value.productBundleId)
    writer.name("product_bundle_type")
    nameAdapter.toJson(writer, value.productBundleType)
    writer.name("placement_name")
    nameAdapter.toJson(writer, value.placementName)
    writer.name("placement_type")
    nameAdapter.toJson(writer, value.placementType)
    writer.endObject()
  }
}
