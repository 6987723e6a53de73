/*
 * Converts LoyaltyCard to and from JSON using Moshi's streaming reader and writer. fromJson walks
 * the object key by key, matches each name against the options table and hands the value to a
 * per-type delegate adapter. It builds the card only after the object is closed, so a null value
 * and a missing key are caught separately. toJson writes every property under its JSON key in one
 * fixed order. The delegate adapters are fetched once from the Moshi instance at construction and
 * shared by all properties of the same type.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// ktlint-disable
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UnusedImport"
)
public class LoyaltyCardJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyCard>() {
  /**
   * A name's position in this list is the index selectName returns, so the list must stay aligned
   * with the numbered branches in fromJson. A new key has to be added in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_code", "expiration_date",
      "internal_status", "issue_date", "limit_discount", "limit_discount_sale", "limit_qty",
      "loyalty_program_id", "loyalty_program_name", "loyalty_program_type", "registration_date",
      "start_date", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardCode")

  /**
   * This has the same String type as stringAdapter. The difference is at the call site, where a
   * null from this adapter is kept instead of thrown.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "expirationDate")

  private val internalStatusAdapter: JsonAdapter<LoyaltyCardInternalStatus> =
      moshi.adapter(LoyaltyCardInternalStatus::class.java, emptySet(), "internalStatus")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "limitDiscount")

  /**
   * 33 is the exact length of the result: 21 characters of prefix, 11 of class name and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LoyaltyCard").append(')') }

  public override fun fromJson(reader: JsonReader): LoyaltyCard {
    // Every slot starts null so that, after the loop, a key that never appeared can be told apart
    // from one that did. A repeated key simply overwrites the earlier value.
    var cardCode: String? = null
    var expirationDate: String? = null
    var internalStatus: LoyaltyCardInternalStatus? = null
    var issueDate: String? = null
    var limitDiscount: Int? = null
    var limitDiscountSale: Int? = null
    var limitQty: Int? = null
    var loyaltyProgramId: Int? = null
    var loyaltyProgramName: String? = null
    var loyaltyProgramType: String? = null
    var registrationDate: String? = null
    var startDate: String? = null
    var status: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null on a required key fails here with unexpectedNull, for example {"card_code":
      // null}. A key that is absent altogether only fails later, with missingProperty.
      when (reader.selectName(options)) {
        0 -> cardCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardCode", "card_code", reader)
        // expiration_date is the one optional key, so both an explicit null and an absent key
        // leave expirationDate null.
        1 -> expirationDate = nullableStringAdapter.fromJson(reader)
        2 -> internalStatus = internalStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("internalStatus", "internal_status", reader)
        3 -> issueDate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("issueDate", "issue_date", reader)
        4 -> limitDiscount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("limitDiscount", "limit_discount", reader)
        5 -> limitDiscountSale = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("limitDiscountSale", "limit_discount_sale", reader)
        6 -> limitQty = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("limitQty", "limit_qty", reader)
        7 -> loyaltyProgramId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("loyaltyProgramId", "loyalty_program_id", reader)
        8 -> loyaltyProgramName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("loyaltyProgramName", "loyalty_program_name", reader)
        9 -> loyaltyProgramType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("loyaltyProgramType", "loyalty_program_type", reader)
        10 -> registrationDate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("registrationDate", "registration_date", reader)
        11 -> startDate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("startDate", "start_date", reader)
        12 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so both the name and its value must
          // be skipped to keep the reader in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a response lacking "status" still parses every other key, then throws
    // missingProperty when status is reached here. expirationDate is passed through unchanged.
    return LoyaltyCard(
        cardCode = cardCode ?: throw Util.missingProperty("cardCode", "card_code", reader),
        expirationDate = expirationDate,
        internalStatus = internalStatus ?: throw Util.missingProperty("internalStatus",
            "internal_status", reader),
        issueDate = issueDate ?: throw Util.missingProperty("issueDate", "issue_date", reader),
        limitDiscount = limitDiscount ?: throw Util.missingProperty("limitDiscount",
            "limit_discount", reader),
        limitDiscountSale = limitDiscountSale ?: throw Util.missingProperty("limitDiscountSale",
            "limit_discount_sale", reader),
        limitQty = limitQty ?: throw Util.missingProperty("limitQty", "limit_qty", reader),
        loyaltyProgramId = loyaltyProgramId ?: throw Util.missingProperty("loyaltyProgramId",
            "loyalty_program_id", reader),
        loyaltyProgramName = loyaltyProgramName ?: throw Util.missingProperty("loyaltyProgramName",
            "loyalty_program_name", reader),
        loyaltyProgramType = loyaltyProgramType ?: throw Util.missingProperty("loyaltyProgramType",
            "loyalty_program_type", reader),
        registrationDate = registrationDate ?: throw Util.missingProperty("registrationDate",
            "registration_date", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LoyaltyCard?) {
    // Only the nullSafe-wrapped form of this adapter may be handed null; a direct call with null
    // fails at once.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // expirationDate goes to the nullable adapter, so a card with no expiry is written through it
    // rather than rejected.
    writer.beginObject()
    writer.name("card_code")
    stringAdapter.toJson(writer, value.cardCode)
    writer.name("expiration_date")
    nullableStringAdapter.toJson(writer, value.expirationDate)
    writer.name("internal_status")
    internalStatusAdapter.toJson(writer, value.internalStatus)
    writer.name("issue_date")
    stringAdapter.toJson(writer, value.issueDate)
    writer.name("limit_discount")
    intAdapter.toJson(writer, value.limitDiscount)
    writer.name("limit_discount_sale")
    intAdapter.toJson(writer, value.limitDiscountSale)
    writer.name("limit_qty")
    intAdapter.toJson(writer, value.limitQty)
    writer.name("loyalty_program_id")
    intAdapter.toJson(writer, value.loyaltyProgramId)
    writer.name("loyalty_program_name")
    stringAdapter.toJson(writer, value.loyaltyProgramName)
    writer.name("loyalty_program_type")
    stringAdapter.toJson(writer, value.loyaltyProgramType)
    writer.name("registration_date")
    stringAdapter.toJson(writer, value.registrationDate)
    writer.name("start_date")
    stringAdapter.toJson(writer, value.startDate)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
