/*
 * Converts UserLoyaltyCardTemplateResponse to and from JSON, passing the nested template to a
 * LoyaltyCardTemplate adapter that Moshi supplies when this adapter is built. Reading and writing
 * both use only the card_template key, and the template is required in both directions.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserLoyaltyCardTemplateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserLoyaltyCardTemplateResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("card_template")
    private val cardTemplateAdapter: JsonAdapter<LoyaltyCardTemplate> =
        moshi.adapter(LoyaltyCardTemplate::class.java, emptySet(), "cardTemplate")

    override fun fromJson(reader: JsonReader): UserLoyaltyCardTemplateResponse {
        reader.beginObject()
        var cardTemplate: LoyaltyCardTemplate? = null
        while (reader.hasNext()) {
            // selectName returns 0 for card_template and -1 for any other key, and other keys are
            // skipped along with their values. A repeated card_template key overwrites the earlier
            // template.
            when (reader.selectName(options)) {
                0 -> {
                    cardTemplate = cardTemplateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cardTemplate", "card_template", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key fails here, after the object is closed, while an explicit JSON null has
        // already failed while reading.
        return UserLoyaltyCardTemplateResponse(
            cardTemplate = cardTemplate
                ?: throw Util.missingProperty("cardTemplate", "card_template", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserLoyaltyCardTemplateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_template")
        cardTemplateAdapter.toJson(writer, value_.cardTemplate)
        writer.endObject()
    }

    /**
     * Capacity 53 is exactly the length of the result: 21 + 31 + 1 characters.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("UserLoyaltyCardTemplateResponse")
        append(')')
    }
}
