/*
 * Converts a SubscribeToPushCampaignBody to and from a JSON object with one required string key,
 * campaignId. fromJson scans the object's names against the options table, stores campaignId,
 * discards any other entry and constructs the body after the closing brace; toJson writes only
 * that field.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribeToPushCampaignBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscribeToPushCampaignBody>() {
    /**
     * The JSON name keeps the same camelCase spelling as the property, so index 0 here is the only
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaignId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "campaignId"
    )

    override fun fromJson(reader: JsonReader): SubscribeToPushCampaignBody {
        var campaignId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null campaignId value throws immediately; if the key repeats, the last
                // occurrence is kept.
                0 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "campaignId", "campaignId", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without campaignId, such as {}, fails here with a missing-property error.
        return SubscribeToPushCampaignBody(
            campaignId
                ?: throw Util.missingProperty("campaignId", "campaignId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscribeToPushCampaignBody?) {
        // Null input is rejected; nullSafe() is needed to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignId")
        stringAdapter.toJson(writer, value.campaignId)
        writer.endObject()
    }

    /**
     * 49 equals the output length: 21 + 27 for the type name + 1.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SubscribeToPushCampaignBody").append(')')
    }
}
