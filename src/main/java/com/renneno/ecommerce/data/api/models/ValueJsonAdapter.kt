/*
 * Converts between Value and a JSON object with the keys "count" and "name", using Moshi's
 * streaming reader and writer. fromJson accepts the keys in any order and skips unknown keys. It
 * throws on an explicit null, and throws after the object closes if either key never appeared.
 * toJson always writes both keys, count first.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValueJsonAdapter(moshi: Moshi) : JsonAdapter<Value>() {
    /**
     * The position of each key here is the index selectName returns, so "count" is 0 and "name" is
     * 1, which the when branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "name")

    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Value {
        var count: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one, so
                // {"count":1,"count":4} gives 4.
                0 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)

                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only after endObject, so an absent key is reported once the
        // whole object has been consumed.
        return Value(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Value?) {
        // A null Value is rejected here, so a nullable field must use a nullSafe-wrapped adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * The buffer capacity 27 is the exact length of the label.
     */
    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Value)") }
}
