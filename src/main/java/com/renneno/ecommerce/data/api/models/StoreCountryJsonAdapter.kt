/*
 * Converts StoreCountry to and from JSON for Moshi, using one String adapter for all four fields.
 * fromJson gathers values into nullable locals while walking the object, so key order does not
 * matter, and builds the class only after endObject. A key present with a JSON null fails at once
 * via unexpectedNull, while a key never seen fails at the end via missingProperty. Unknown keys
 * are skipped, and toJson writes the four keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreCountryJsonAdapter(moshi: Moshi) : JsonAdapter<StoreCountry>() {

    /**
     * Option indices 0–3 match the when branches; the JSON key "lang" maps to the language
     * property.
     */
    private val options = JsonReader.Options.of("store", "lang", "currency", "host")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "store")

    override fun fromJson(reader: JsonReader): StoreCountry {
        reader.beginObject()
        var store: String? = null
        var language: String? = null
        var currency: String? = null
        var host: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Input such as {"store": null} throws here before any later key is read. A
                // repeated key keeps its last value.
                0 -> store = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("store", "store", reader)
                1 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "lang", reader)
                2 -> currency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                3 -> host = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("host", "host", reader)
            }
        }
        reader.endObject()
        // Absent fields are checked in parameter order, so with both store and host missing the
        // error names store.
        return StoreCountry(
            store = store ?: throw Util.missingProperty("store", "store", reader),
            language = language ?: throw Util.missingProperty("language", "lang", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            host = host ?: throw Util.missingProperty("host", "host", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreCountry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store")
        stringAdapter.toJson(writer, value.store)
        writer.name("lang")
        stringAdapter.toJson(writer, value.language)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("host")
        stringAdapter.toJson(writer, value.host)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(StoreCountry)") }
}
