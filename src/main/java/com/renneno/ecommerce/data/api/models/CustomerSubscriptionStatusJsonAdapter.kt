/*
 * Reads and writes CustomerSubscriptionStatus as a JSON object with the keys label and code,
 * passing each value to an adapter obtained from the given Moshi instance. fromJson walks the
 * object once, fills local variables by key index, then builds the model. toJson writes both keys
 * in a fixed order. Neither key is required, so a missing or null key leaves that property null.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.SubscriptionStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerSubscriptionStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerSubscriptionStatus>() {
    /**
     * The key order here sets the indexes selectName returns: label is 0 and code is 1, which
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    private val subscriptionStatusAdapter: JsonAdapter<SubscriptionStatus?> =
        moshi.adapter(SubscriptionStatus::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): CustomerSubscriptionStatus {
        var label: String? = null
        var code: SubscriptionStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> code = subscriptionStatusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears more than once, the last value read is kept, because each branch simply
        // overwrites its local.
        return CustomerSubscriptionStatus(
            label = label,
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerSubscriptionStatus?) {
        // A null object is rejected, so this adapter cannot write a JSON null for the whole object
        // by itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("code")
        subscriptionStatusAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CustomerSubscriptionStatus").append(')')
    }
}
