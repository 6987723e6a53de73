/*
 * Converts AnalyticsEventData to and from a JSON object with snake_case keys through Moshi.
 * fromJson matches each key against a fixed name table by index and decodes its value with one of
 * a few delegate adapters resolved once in the constructor. While reading, it clears bits in two
 * Int masks to record which constructor parameters with defaults were present. Once the object
 * closes, it calls the primary constructor directly if every defaulted parameter was read.
 * Otherwise it calls the Kotlin default-argument constructor through reflection, passing the masks
 * so that absent fields take their declared defaults. toJson writes every property back under the
 * same keys, in the same order as the name table.
 */
package com.renneno.ecommerce.data.api.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

/**
 * The Moshi instance is used only here, to resolve delegate adapters. The adapter keeps no
 * per-parse state; its only mutable field is the cached reflective constructor.
 */
public class AnalyticsEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsEventData>() {
  /**
   * The position of each name is the index selectName returns and the branch fromJson takes.
   * Inserting, removing or reordering a name therefore shifts every branch and every mask bit
   * below. There are 53 names, numbered 0 to 52; "ppg_id" is index 40 and fills jallaVoId.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("objects", "shipping_price",
      "voucher_code", "total_price", "total_price_netto", "discount_value", "discount_value_netto",
      "discount_value_percent", "cashback_code", "subscription_activation_code", "discounts",
      "currency", "voucher_name", "payment_type", "payment_provider", "object_name", "object_id",
      "scan_success", "sku", "landing_page_id", "referer_id", "next_step_type", "next_step_value",
      "medium", "store", "lang", "category", "category_id", "action", "recommendation_origin",
      "title", "type", "active", "screen_resolution", "screen_viewport", "product_name", "version",
      "os_version", "device_id", "user_id", "ppg_id", "user_email", "gender", "answers", "order_id",
      "return_type", "questionnaire_id", "question_id", "answer_id", "product_bundles", "source",
      "default_dashboard", "calendar")

  /**
   * Delegates the list of AnalyticsEventObject to whatever adapter Moshi resolves for that element
   * type, in both directions.
   */
  private val objectsAdapter: JsonAdapter<List<AnalyticsEventObject>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnalyticsEventObject::class.java),
      emptySet(), "objects")

  /**
   * This one nullable Float adapter serves shipping_price, total_price, total_price_netto,
   * discount_value and discount_value_netto, for both reading and writing.
   */
  private val shippingPriceAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "shippingPrice")

  /**
   * Shared by every nullable String property. The name argument is only that of the first property
   * using it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "voucherCode")

  private val discountsAdapter: JsonAdapter<List<CartDiscount>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartDiscount::class.java),
      emptySet(), "discounts")

  /**
   * Also reads and writes active, the other nullable Boolean.
   */
  private val scanSuccessAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "scanSuccess")

  /**
   * Resolves the same String type as stringAdapter but is declared to yield a non-null value. Each
   * field read through it checks for a JSON null itself and throws through Util.unexpectedNull.
   */
  private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "medium")

  /**
   * Moshi's adapter for Any turns recommendation_origin into plain maps, lists, strings, numbers
   * or booleans. It does not map the value to a specific class.
   */
  private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "recommendationOrigin")

  /**
   * The answers list is also untyped: each element comes back in the same loose Any form as
   * recommendation_origin.
   */
  private val answersAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Any::class.java), emptySet(), "answers")

  private val productBundlesAdapter: JsonAdapter<List<ProductBundle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductBundle::class.java),
      emptySet(), "productBundles")

  private val calendarAdapter: JsonAdapter<CalendarEventData?> =
      moshi.adapter(CalendarEventData::class.java, emptySet(), "calendar")

  @Volatile
  private var constructorRef: Constructor<AnalyticsEventData>? = null

  /**
   * Reads one JSON object into local variables and then builds the data class from them. Keys may
   * arrive in any order. A required key that is missing or null throws a JsonDataException built
   * by Util; an unknown key is skipped.
   */
  override fun fromJson(reader: JsonReader): AnalyticsEventData {
    var objects: List<AnalyticsEventObject>? = null
    var shippingPrice: Float? = null
    var voucherCode: String? = null
    var totalPrice: Float? = null
    var totalPriceNetto: Float? = null
    var discountValue: Float? = null
    var discountValueNetto: Float? = null
    var discountValuePercent: String? = null
    var cashbackCode: String? = null
    var subscriptionActivationCode: String? = null
    var discounts: List<CartDiscount>? = null
    var currency: String? = null
    var voucherName: String? = null
    var paymentType: String? = null
    var paymentProvider: String? = null
    var objectName: String? = null
    var objectId: String? = null
    var scanSuccess: Boolean? = null
    var sku: String? = null
    var landingPageId: String? = null
    var refererId: String? = null
    var nextStepType: String? = null
    var nextStepValue: String? = null
    var medium: String? = null
    var store: String? = null
    var lang: String? = null
    var category: String? = null
    var categoryId: String? = null
    var action: String? = null
    var recommendationOrigin: Any? = null
    var title: String? = null
    var type: String? = null
    var active: Boolean? = null
    var screenResolution: String? = null
    var screenViewport: String? = null
    var productName: String? = null
    var version: String? = null
    var osVersion: String? = null
    var deviceId: String? = null
    var userId: String? = null
    // Receives the value of the JSON key "ppg_id".
    var jallaVoId: String? = null
    var userEmail: String? = null
    var gender: String? = null
    var answers: List<Any>? = null
    var orderId: String? = null
    var returnType: String? = null
    var questionnaireId: String? = null
    var questionId: String? = null
    var answerId: String? = null
    var productBundles: List<ProductBundle>? = null
    var source: String? = null
    var defaultDashboard: String? = null
    var calendar: CalendarEventData? = null
    // Bit i of mask0 stands for constructor parameter i (0 to 31), and bit i of mask1 for
    // parameter 32+i. Starting at -1 sets every bit, meaning "use the default". Each branch for a
    // defaulted parameter clears its bit once the key is read. Bits of parameters that have no
    // default are never cleared.
    var mask0 = -1
    var mask1 = -1
    // Throws if the next token is not the start of an object. Pairs with endObject after the loop.
    reader.beginObject()
    while (reader.hasNext()) {
      // The result is the key's index in options, or -1 for a name not in the table. If a key
      // repeats, the later value overwrites the earlier one; its bit is already clear.
      when (reader.selectName(options)) {
        0 -> {
          objects = objectsAdapter.fromJson(reader)
          // Each constant is the inverse of the parameter's single bit; for example, voucher_code
          // at index 2 uses ~(1 shl 2) = 0xfffffffb. A JSON null for an optional key still clears
          // the bit. The constructor then receives an explicit null instead of the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shippingPrice = shippingPriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          voucherCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          totalPrice = shippingPriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          totalPriceNetto = shippingPriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          discountValue = shippingPriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          discountValueNetto = shippingPriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          discountValuePercent = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          cashbackCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          subscriptionActivationCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          discounts = discountsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          currency = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          voucherName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          paymentType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          paymentProvider = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          objectName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          objectId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          scanSuccess = scanSuccessAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          sku = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          landingPageId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          refererId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          nextStepType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          nextStepValue = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          // medium, store, lang and title have no default, and neither do screen_resolution
          // through device_id. A JSON null throws here, and an absent key is caught after the loop
          // by Util.missingProperty.
          medium = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("medium", "medium", reader)
        }
        24 -> {
          store = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("store", "store", reader)
        }
        25 -> {
          lang = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("lang", "lang", reader)
        }
        26 -> {
          category = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("category", "category", reader)
          // category, action and type have defaults but reject a JSON null. Their bit is cleared
          // only after a non-null string is stored, which is why the direct path below can cast
          // them with "as String".
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          categoryId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          action = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("action", "action", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          recommendationOrigin = objectAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          title = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("title", "title", reader)
        }
        31 -> {
          type = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("type", "type", reader)
          // Bit 31 is the sign bit, so 0x7fffffff already fits in an Int and needs no .toInt().
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          active = scanSuccessAdapter.fromJson(reader)
          // Bit 0 of mask1 is parameter 32, active.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          screenResolution = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("screenResolution",
              "screen_resolution", reader)
        }
        34 -> {
          screenViewport = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("screenViewport", "screen_viewport",
              reader)
        }
        35 -> {
          productName = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("productName", "product_name", reader)
        }
        36 -> {
          version = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("version", "version", reader)
        }
        37 -> {
          osVersion = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("osVersion", "os_version", reader)
        }
        38 -> {
          deviceId = nonNullStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deviceId", "device_id", reader)
        }
        // user_id, ppg_id, user_email and gender clear no bit and stay null when absent. Their
        // mask1 bits 7 to 10 stay set in every case, which the direct-path check below expects.
        39 -> userId = stringAdapter.fromJson(reader)
        40 -> jallaVoId = stringAdapter.fromJson(reader)
        41 -> userEmail = stringAdapter.fromJson(reader)
        42 -> gender = stringAdapter.fromJson(reader)
        43 -> {
          answers = answersAdapter.fromJson(reader)
          // Parameter 43 maps to bit 11 of mask1, so ~(1 shl 11) = 0xfffff7ff; the bits continue
          // upward to calendar at bit 20.
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          orderId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          returnType = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          questionnaireId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          questionId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          answerId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          productBundles = productBundlesAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          source = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          defaultDashboard = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          calendar = calendarAdapter.fromJson(reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so that the reader sits on the next key.
          reader.skipValue()
        }
      }
    }
    // Throws if the object has unconsumed tokens or the reader is not at an object's end.
    reader.endObject()
    // 0x43800000 keeps only bits 23, 24, 25 and 30 set: medium, store, lang and title, the
    // parameters in mask0 without defaults. 0xffe007fe keeps mask1 bits 1 to 10 (screen_resolution
    // through gender) and bits 21 to 31 (no parameter) set. Both matching means every defaulted
    // parameter was read, so a plain call is enough. A body with only the required keys leaves
    // mask0 at -1 and takes the reflective branch.
    if (mask0 == 0x43800000 && mask1 == 0xffe007fe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AnalyticsEventData(
          objects = objects,
          shippingPrice = shippingPrice,
          voucherCode = voucherCode,
          totalPrice = totalPrice,
          totalPriceNetto = totalPriceNetto,
          discountValue = discountValue,
          discountValueNetto = discountValueNetto,
          discountValuePercent = discountValuePercent,
          cashbackCode = cashbackCode,
          subscriptionActivationCode = subscriptionActivationCode,
          discounts = discounts,
          currency = currency,
          voucherName = voucherName,
          paymentType = paymentType,
          paymentProvider = paymentProvider,
          objectName = objectName,
          objectId = objectId,
          scanSuccess = scanSuccess,
          sku = sku,
          landingPageId = landingPageId,
          refererId = refererId,
          nextStepType = nextStepType,
          nextStepValue = nextStepValue,
          medium = medium ?: throw Util.missingProperty("medium", "medium", reader),
          store = store ?: throw Util.missingProperty("store", "store", reader),
          lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
          category = category as String,
          categoryId = categoryId,
          action = action as String,
          recommendationOrigin = recommendationOrigin,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          type = type as String,
          active = active,
          screenResolution = screenResolution ?: throw Util.missingProperty("screenResolution",
              "screen_resolution", reader),
          screenViewport = screenViewport ?: throw Util.missingProperty("screenViewport",
              "screen_viewport", reader),
          productName = productName ?: throw Util.missingProperty("productName", "product_name",
              reader),
          version = version ?: throw Util.missingProperty("version", "version", reader),
          osVersion = osVersion ?: throw Util.missingProperty("osVersion", "os_version", reader),
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          userId = userId,
          jallaVoId = jallaVoId,
          userEmail = userEmail,
          gender = gender,
          answers = answers,
          orderId = orderId,
          returnType = returnType,
          questionnaireId = questionnaireId,
          questionId = questionId,
          answerId = answerId,
          productBundles = productBundles,
          source = source,
          defaultDashboard = defaultDashboard,
          calendar = calendar
      )
    } else {
      // Reflection required
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AnalyticsEventData> = this.constructorRef ?:
          AnalyticsEventData::class.java.getDeclaredConstructor(List::class.java,
          Float::class.javaObjectType, String::class.java, Float::class.javaObjectType,
          Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, List::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Any::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          CalendarEventData::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The default-argument constructor takes the 53 property values, then mask0 and mask1, then
      // a null marker. Every parameter whose bit is still set gets its declared default instead of
      // the null passed for it. Required values are still checked for presence first.
      return localConstructor.newInstance(
          objects,
          shippingPrice,
          voucherCode,
          totalPrice,
          totalPriceNetto,
          discountValue,
          discountValueNetto,
          discountValuePercent,
          cashbackCode,
          subscriptionActivationCode,
          discounts,
          currency,
          voucherName,
          paymentType,
          paymentProvider,
          objectName,
          objectId,
          scanSuccess,
          sku,
          landingPageId,
          refererId,
          nextStepType,
          nextStepValue,
          medium ?: throw Util.missingProperty("medium", "medium", reader),
          store ?: throw Util.missingProperty("store", "store", reader),
          lang ?: throw Util.missingProperty("lang", "lang", reader),
          category,
          categoryId,
          action,
          recommendationOrigin,
          title ?: throw Util.missingProperty("title", "title", reader),
          type,
          active,
          screenResolution ?: throw Util.missingProperty("screenResolution", "screen_resolution",
              reader),
          screenViewport ?: throw Util.missingProperty("screenViewport", "screen_viewport",
              reader),
          productName ?: throw Util.missingProperty("productName", "product_name", reader),
          version ?: throw Util.missingProperty("version", "version", reader),
          osVersion ?: throw Util.missingProperty("osVersion", "os_version", reader),
          deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          userId,
          jallaVoId,
          userEmail,
          gender,
          answers,
          orderId,
          returnType,
          questionnaireId,
          questionId,
          answerId,
          productBundles,
          source,
          defaultDashboard,
          calendar,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Mirrors fromJson's name table so that a value written here reads back through fromJson with
   * the same keys.
   */
  override fun toJson(writer: JsonWriter, value_: AnalyticsEventData?) {
    // Only non-null instances are accepted. Callers needing a null must wrap the adapter with
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 53 keys, including those whose value is null. Through the nullable delegates such
    // keys become JSON nulls, and the writer's serializeNulls setting decides whether they are
    // emitted or dropped.
    writer.beginObject()
    writer.name("objects")
    objectsAdapter.toJson(writer, value_.objects)
    writer.name("shipping_price")
    shippingPriceAdapter.toJson(writer, value_.shippingPrice)
    writer.name("voucher_code")
    stringAdapter.toJson(writer, value_.voucherCode)
    writer.name("total_price")
    shippingPriceAdapter.toJson(writer, value_.totalPrice)
    writer.name("total_price_netto")
    shippingPriceAdapter.toJson(writer, value_.totalPriceNetto)
    writer.name("discount_value")
    shippingPriceAdapter.toJson(writer, value_.discountValue)
    writer.name("discount_value_netto")
    shippingPriceAdapter.toJson(writer, value_.discountValueNetto)
    writer.name("discount_value_percent")
    stringAdapter.toJson(writer, value_.discountValuePercent)
    writer.name("cashback_code")
    stringAdapter.toJson(writer, value_.cashbackCode)
    writer.name("subscription_activation_code")
    stringAdapter.toJson(writer, value_.subscriptionActivationCode)
    writer.name("discounts")
    discountsAdapter.toJson(writer, value_.discounts)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("voucher_name")
    stringAdapter.toJson(writer, value_.voucherName)
    writer.name("payment_type")
    stringAdapter.toJson(writer, value_.paymentType)
    writer.name("payment_provider")
    stringAdapter.toJson(writer, value_.paymentProvider)
    writer.name("object_name")
    stringAdapter.toJson(writer, value_.objectName)
    writer.name("object_id")
    stringAdapter.toJson(writer, value_.objectId)
    writer.name("scan_success")
    scanSuccessAdapter.toJson(writer, value_.scanSuccess)
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("landing_page_id")
    stringAdapter.toJson(writer, value_.landingPageId)
    writer.name("referer_id")
    stringAdapter.toJson(writer, value_.refererId)
    writer.name("next_step_type")
    stringAdapter.toJson(writer, value_.nextStepType)
    writer.name("next_step_value")
    stringAdapter.toJson(writer, value_.nextStepValue)
    writer.name("medium")
    // The properties written with nonNullStringAdapter are the ones fromJson refuses to read as
    // null.
    nonNullStringAdapter.toJson(writer, value_.medium)
    writer.name("store")
    nonNullStringAdapter.toJson(writer, value_.store)
    writer.name("lang")
    nonNullStringAdapter.toJson(writer, value_.lang)
    writer.name("category")
    nonNullStringAdapter.toJson(writer, value_.category)
    writer.name("category_id")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("action")
    nonNullStringAdapter.toJson(writer, value_.action)
    writer.name("recommendation_origin")
    objectAdapter.toJson(writer, value_.recommendationOrigin)
    writer.name("title")
    nonNullStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nonNullStringAdapter.toJson(writer, value_.type)
    writer.name("active")
    scanSuccessAdapter.toJson(writer, value_.active)
    writer.name("screen_resolution")
    nonNullStringAdapter.toJson(writer, value_.screenResolution)
    writer.name("screen_viewport")
    nonNullStringAdapter.toJson(writer, value_.screenViewport)
    writer.name("product_name")
    nonNullStringAdapter.toJson(writer, value_.productName)
    writer.name("version")
    nonNullStringAdapter.toJson(writer, value_.version)
    writer.name("os_version")
    nonNullStringAdapter.toJson(writer, value_.osVersion)
    writer.name("device_id")
    nonNullStringAdapter.toJson(writer, value_.deviceId)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("ppg_id")
    // The property jallaVoId goes out under the key "ppg_id", matching index 40 in fromJson.
    stringAdapter.toJson(writer, value_.jallaVoId)
    writer.name("user_email")
    stringAdapter.toJson(writer, value_.userEmail)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("answers")
    answersAdapter.toJson(writer, value_.answers)
    writer.name("order_id")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("return_type")
    stringAdapter.toJson(writer, value_.returnType)
    writer.name("questionnaire_id")
    stringAdapter.toJson(writer, value_.questionnaireId)
    writer.name("question_id")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("answer_id")
    stringAdapter.toJson(writer, value_.answerId)
    writer.name("product_bundles")
    productBundlesAdapter.toJson(writer, value_.productBundles)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("default_dashboard")
    stringAdapter.toJson(writer, value_.defaultDashboard)
    writer.name("calendar")
    // calendar is delegated whole to the adapter Moshi resolved for CalendarEventData.
    calendarAdapter.toJson(writer, value_.calendar)
    writer.endObject()
  }

  /**
   * Returns the fixed label "GeneratedJsonAdapter(AnalyticsEventData)"; 40 is only the builder's
   * starting capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AnalyticsEventData").append(')') }
}
