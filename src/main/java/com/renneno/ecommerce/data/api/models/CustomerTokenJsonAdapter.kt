/*
 * Converts CustomerToken to and from a JSON object with the single key "token". fromJson skips
 * every other key and requires a non-null token string. toJson writes that one key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

public class CustomerTokenJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerToken>() {
    private val options: Options = Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String {
        // Capacity 35 is the exact length of "GeneratedJsonAdapter(CustomerToken)": 20 + 1 + 13 +
        // 1.
        return buildString(35) {
            append("GeneratedJsonAdapter")
            append('(')
            append("CustomerToken")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CustomerToken {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A token that is present but null fails right away; a missing token key fails
                // later, when the object is built after endObject.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
            }
        }
        reader.endObject()
        return CustomerToken(
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
