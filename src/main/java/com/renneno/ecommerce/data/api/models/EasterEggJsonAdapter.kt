/*
 * Converts EasterEgg to and from a JSON object with Moshi. fromJson walks the object's keys,
 * matches each one against options by index and stores the decoded value in a local. For every
 * defaulted field it sees, it also clears one bit in an int mask. After the object ends, the mask
 * decides the next step: either the public constructor is called with every argument, or the
 * Kotlin defaults constructor fills the absent fields; that constructor is looked up once by
 * reflection and cached in constructorRef. toJson writes all fifteen keys in one fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class EasterEggJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EasterEgg>() {
  /**
   * The index order here is the contract with the when branches in fromJson: selectName returns 0
   * for "id" through 14 for "toast_text_color", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "delay_in_seconds", "discount_code", "gradient_color_1", "gradient_color_2", "image",
      "landing_page_id", "query_link", "categories_ids", "listing_position",
      "toast_delay_in_seconds", "toast_gradient_color_1", "toast_gradient_color_2",
      "toast_message", "toast_text_color")

  /**
   * Shared by the three non-null fields id, delay_in_seconds and toast_delay_in_seconds, through
   * the primitive int type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * One adapter serves all eight nullable String fields, from discount_code through
   * toast_text_color.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "discountCode")

  private val multiResImageAdapter: JsonAdapter<MultiResImage?> =
      moshi.adapter(MultiResImage::class.java, emptySet(), "image")

  /**
   * Uses the boxed Integer type so that landing_page_id and listing_position can hold null, unlike
   * intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "landingPageId")

  /**
   * Built for the parameterized type List<Integer>, so each element of categories_ids is decoded
   * as an Int.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Int::class.javaObjectType), emptySet(), "categoriesIds")

  @Volatile
  private var constructorRef: Constructor<EasterEgg>? = null

  override fun fromJson(reader: JsonReader): EasterEgg? {
    // Each local stays null until its key is seen; a repeated key overwrites the earlier value.
    var id: Int? = null
    var delayInSeconds: Int? = null
    var discountCode: String? = null
    var gradientColor1: String? = null
    var gradientColor2: String? = null
    var image: MultiResImage? = null
    var landingPageId: Int? = null
    var queryLink: String? = null
    var categoriesIds: List<Int>? = null
    var listingPosition: Int? = null
    var toastDelayInSeconds: Int? = null
    var toastGradientColor1: String? = null
    var toastGradientColor2: String? = null
    var toastMessage: String? = null
    var toastTextColor: String? = null
    // Starts with every bit set. Bit n stands for constructor parameter n, and a bit still set at
    // construction tells the defaults constructor to use that parameter's default. Only the twelve
    // defaulted parameters ever clear their bit.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields clear no mask bit, and a JSON null here fails at once rather than at
        // construction.
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> delayInSeconds = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("delayInSeconds", "delay_in_seconds", reader)
        2 -> {
          discountCode = stringAdapter.fromJson(reader)
          // Clears bit 2 (0x4) because discount_code is parameter index 2. An explicit JSON null
          // also clears it, so null is then passed as a real argument.
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          gradientColor1 = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          gradientColor2 = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          image = multiResImageAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          landingPageId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          queryLink = stringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          categoriesIds = listOfIntAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          listingPosition = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        // Parameter 10 is required, so bit 0x400 is never cleared, which is why it stays set in
        // the expected mask below.
        10 -> toastDelayInSeconds = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("toastDelayInSeconds", "toast_delay_in_seconds", reader)
        11 -> {
          toastGradientColor1 = stringAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          toastGradientColor2 = stringAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          toastMessage = stringAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          toastTextColor = stringAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their whole value, so extra keys in the JSON do
          // not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8403 is the starting mask with all twelve defaulted bits cleared (0x4 through 0x200
    // and 0x800 through 0x4000), leaving bits 0, 1 and 10 and everything above bit 14 set.
    // Example: a payload without discount_code leaves bit 0x4 set, so the mask is 0xffff8407 and
    // the reflective path below is taken.
    if (mask == 0xffff8403.toInt()) {
      // All parameters with defaults were read, so the constructor can be called directly
      @Suppress("UNCHECKED_CAST")
      return EasterEgg(
          id = id ?: throw missingProperty("id", "id", reader),
          delayInSeconds = delayInSeconds ?: throw missingProperty("delayInSeconds",
              "delay_in_seconds", reader),
          discountCode = discountCode,
          gradientColor1 = gradientColor1,
          gradientColor2 = gradientColor2,
          image = image,
          landingPageId = landingPageId,
          queryLink = queryLink,
          categoriesIds = categoriesIds,
          listingPosition = listingPosition,
          toastDelayInSeconds = toastDelayInSeconds ?: throw
              missingProperty("toastDelayInSeconds", "toast_delay_in_seconds", reader),
          toastGradientColor1 = toastGradientColor1,
          toastGradientColor2 = toastGradientColor2,
          toastMessage = toastMessage,
          toastTextColor = toastTextColor
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<EasterEgg>? = constructorRef
        ?: EasterEgg::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
        String::class.java, String::class.java, String::class.java, MultiResImage::class.java,
        Int::class.javaObjectType, String::class.java, List::class.java,
        Int::class.javaObjectType, Int::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    // The three required fields are still checked here, so a missing one throws missingProperty on
    // this path too. The mask and a null marker fill the two trailing synthetic parameters.
    val result = localConstructor!!.newInstance(id ?: throw missingProperty("id", "id", reader),
        delayInSeconds ?: throw missingProperty("delayInSeconds", "delay_in_seconds", reader),
        discountCode, gradientColor1, gradientColor2, image, landingPageId, queryLink,
        categoriesIds, listingPosition, toastDelayInSeconds ?: throw
        missingProperty("toastDelayInSeconds", "toast_delay_in_seconds", reader), toastGradientColor1,
        toastGradientColor2, toastMessage, toastTextColor, mask, null)
    return result
  }

  override fun toJson(writer: JsonWriter, value: EasterEgg?) {
    // This adapter rejects a null value; wrapping it in nullSafe() is needed to write a nullable
    // EasterEgg.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, each through the same adapter used for
    // reading it, null fields included.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("delay_in_seconds")
    intAdapter.toJson(writer, value.delayInSeconds)
    writer.name("discount_code")
    stringAdapter.toJson(writer, value.discountCode)
    writer.name("gradient_color_1")
    stringAdapter.toJson(writer, value.gradientColor1)
    writer.name("gradient_color_2")
    stringAdapter.toJson(writer, value.gradientColor2)
    writer.name("image")
    multiResImageAdapter.toJson(writer, value.image)
    writer.name("landing_page_id")
    nullableIntAdapter.toJson(writer, value.landingPageId)
    writer.name("query_link")
    stringAdapter.toJson(writer, value.queryLink)
    writer.name("categories_ids")
    listOfIntAdapter.toJson(writer, value.categoriesIds)
    writer.name("listing_position")
    nullableIntAdapter.toJson(writer, value.listingPosition)
    writer.name("toast_delay_in_seconds")
    intAdapter.toJson(writer, value.toastDelayInSeconds)
    writer.name("toast_gradient_color_1")
    stringAdapter.toJson(writer, value.toastGradientColor1)
    writer.name("toast_gradient_color_2")
    stringAdapter.toJson(writer, value.toastGradientColor2)
    writer.name("toast_message")
    stringAdapter.toJson(writer, value.toastMessage)
    writer.name("toast_text_color")
    stringAdapter.toJson(writer, value.toastTextColor)
    writer.endObject()
  }

  /**
   * Capacity 31 is the exact length of the result: 21 characters of prefix, 9 of "EasterEgg" and 1
   * for ')'.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("EasterEgg").append(')')
  }
}
