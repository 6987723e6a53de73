/*
 * Reads and writes the wrapper around the card template list, handing each element to the list
 * adapter that moshi supplies for List<LoyaltyCardTemplate>. fromJson skips unknown keys and
 * requires card_templates to be present and non-null. An empty array is accepted and yields an
 * empty list.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LoyaltyCardTemplateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltyCardTemplateResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("card_templates"
        )

    /**
     * Built from a parameterized type so the element type survives erasure and each element is
     * parsed as a LoyaltyCardTemplate.
     */
    private val listOfLoyaltyCardTemplateAdapter: JsonAdapter<List<LoyaltyCardTemplate>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LoyaltyCardTemplate::class.java), emptySet(),
            "cardTemplates"
        )

    override fun fromJson(reader: JsonReader): LoyaltyCardTemplateResponse {
        var cardTemplates: List<LoyaltyCardTemplate>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here with unexpectedNull, while a missing key is
                    // caught only after endObject, with missingProperty.
                    cardTemplates = listOfLoyaltyCardTemplateAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("cardTemplates", "card_templates", reader)
                }
            }
        }
        reader.endObject()
        return LoyaltyCardTemplateResponse(
            cardTemplates = cardTemplates ?: throw Util.missingProperty("cardTemplates", "card_templates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyCardTemplateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_templates")
        listOfLoyaltyCardTemplateAdapter.toJson(writer, value.cardTemplates)
        writer.endObject()
    }

    /**
     * A capacity of 49 matches the length of the appended text.
     */
    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(LoyaltyCardTemplateResponse)") }
}
