/*
 * Converts SubscriptionPayment to and from a JSON object with two required keys, code and
 * additional_info. fromJson collects both into nullable locals. It throws on an explicit null as
 * soon as that value is read, and on an absent key once the object ends. toJson writes code and
 * then additional_info through the same two adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionPaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionPayment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "additional_info")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    /**
     * Builds the List<PaymentAdditionalInfo> type at runtime so that Moshi returns a list adapter
     * whose elements go through PaymentAdditionalInfo's adapter.
     */
    private val listAdapter: JsonAdapter<List<PaymentAdditionalInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentAdditionalInfo::class.java),
            emptySet(), "additionalInfo")

    override fun fromJson(reader: JsonReader): SubscriptionPayment {
        var code: String? = null
        var additionalInfo: List<PaymentAdditionalInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("code", "code", reader)

                // The JSON key is additional_info while the property is additionalInfo, and the
                // exception names both. An empty array is accepted and yields an empty list.
                1 -> additionalInfo = listAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("additionalInfo", "additional_info", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With the input {"code":"x"}, the loop ends with additionalInfo still null, so
        // construction throws a missing-property exception that names additional_info.
        return SubscriptionPayment(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            additionalInfo = additionalInfo ?: throw
            Util.missingProperty("additionalInfo", "additional_info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionPayment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("additional_info")
        listAdapter.toJson(writer, value_.additionalInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SubscriptionPayment").append(')')
    }
}
