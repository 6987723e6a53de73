/*
 * Reads and writes SavedLoyaltyData as a JSON object with keys cardNumber, loyaltyCardTemplate,
 * loyaltyLevel and loyaltyProfile, using one Moshi adapter per value built at construction. No
 * constructor parameter has a default, so fromJson needs no mask or reflection. After checking the
 * two required values it always calls the primary constructor. toJson writes all four names in a
 * fixed order.
 */
package com.renneno.ecommerce.data.models

import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplate
import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavedLoyaltyDataJsonAdapter(moshi: Moshi) : JsonAdapter<SavedLoyaltyData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "loyaltyCardTemplate",
      "loyaltyLevel", "loyaltyProfile")

  private val cardNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardNumber")

  private val loyaltyCardTemplateAdapter: JsonAdapter<LoyaltyCardTemplate> =
      moshi.adapter(LoyaltyCardTemplate::class.java, emptySet(), "loyaltyCardTemplate")

  private val loyaltyLevelAdapter: JsonAdapter<LoyaltyLevel?> = moshi.adapter(LoyaltyLevel::class.java,
      emptySet(), "loyaltyLevel")

  private val loyaltyProfileAdapter: JsonAdapter<LoyaltyProgramProfile?> =
      moshi.adapter(LoyaltyProgramProfile::class.java, emptySet(), "loyaltyProfile")

  override fun fromJson(reader: JsonReader): SavedLoyaltyData {
    // The locals are nullable so that an absent key can be detected after the loop, even for the
    // two non-null properties.
    var cardNumber: String? = null
    var loyaltyCardTemplate: LoyaltyCardTemplate? = null
    var loyaltyLevel: LoyaltyLevel? = null
    var loyaltyProfile: LoyaltyProgramProfile? = null
    reader.beginObject()
    // Keys may come in any order, and a repeated key keeps the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // cardNumber and loyaltyCardTemplate must be non-null: an explicit JSON null fails here
        // with unexpectedNull, while an absent key fails later with missingProperty.
        0 -> cardNumber = cardNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber",
            "cardNumber", reader)
        1 -> loyaltyCardTemplate = loyaltyCardTemplateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("loyaltyCardTemplate", "loyaltyCardTemplate", reader)
        // loyaltyLevel and loyaltyProfile accept null and stay null when their keys are absent.
        2 -> loyaltyLevel = loyaltyLevelAdapter.fromJson(reader)
        3 -> loyaltyProfile = loyaltyProfileAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"cardNumber":"1"} with no template reaches here with loyaltyCardTemplate null
    // and throws missingProperty naming loyaltyCardTemplate.
    return SavedLoyaltyData(
        cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
        loyaltyCardTemplate = loyaltyCardTemplate ?: throw Util.missingProperty("loyaltyCardTemplate",
            "loyaltyCardTemplate", reader),
        loyaltyLevel = loyaltyLevel,
        loyaltyProfile = loyaltyProfile
    )
  }

  override fun toJson(writer: JsonWriter, value_: SavedLoyaltyData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNumber")
    cardNumberAdapter.toJson(writer, value_.cardNumber)
    writer.name("loyaltyCardTemplate")
    loyaltyCardTemplateAdapter.toJson(writer, value_.loyaltyCardTemplate)
    writer.name("loyaltyLevel")
    loyaltyLevelAdapter.toJson(writer, value_.loyaltyLevel)
    writer.name("loyaltyProfile")
    loyaltyProfileAdapter.toJson(writer, value_.loyaltyProfile)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SavedLoyaltyData").append(')') }
}
