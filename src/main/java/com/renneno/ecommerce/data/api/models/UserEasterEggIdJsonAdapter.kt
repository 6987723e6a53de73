/*
 * Converts a UserEasterEggId to and from a JSON object holding one integer under "easter_egg_id",
 * skipping any other keys on read. The value is required, so a null or a missing key throws an
 * error that names both the Kotlin property and the JSON key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserEasterEggIdJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserEasterEggId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("easter_egg_id")

    /**
     * The adapter is requested for primitive int, unlike the boxed types used in the nullable
     * adapters.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "easterEggId")

    override fun toJson(writer: JsonWriter, value: UserEasterEggId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("easter_egg_id")
        intAdapter.toJson(writer, value.easterEggId)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UserEasterEggId {
        var easterEggId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result throws at once, and a repeated key keeps the last value.
                    easterEggId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("easterEggId",
                        "easter_egg_id", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with the local still null means the key never appeared.
        return UserEasterEggId(
            easterEggId = easterEggId ?: throw Util.missingProperty("easterEggId", "easter_egg_id", reader))
    }

    /**
     * The capacity 37 is the exact length of the result: 21 for the prefix, 15 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): kotlin.String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UserEasterEggId").append(')')
    }
}
