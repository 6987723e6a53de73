/*
 * Converts SetUserEasterEggBody to and from a JSON object holding the single key
 * "user_easter_egg", passing the nested value to the adapter Moshi provides for UserEasterEggId.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class SetUserEasterEggBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetUserEasterEggBody>() {

    private val options = Options.of("user_easter_egg")

    /**
     * Resolved once per adapter instance from the Moshi it was built with.
     */
    private val userEasterEggAdapter: JsonAdapter<UserEasterEggId> =
        moshi.adapter(UserEasterEggId::class.java, emptySet(), "userEasterEgg")

    override fun fromJson(reader: JsonReader): SetUserEasterEggBody? {
        reader.beginObject()
        var userEasterEgg: UserEasterEggId? = null
        while (reader.hasNext()) {
            // Only index 0 matches; any other key is skipped along with its value, so extra fields
            // are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Errors name both userEasterEgg and user_easter_egg because the Kotlin and
                    // JSON names differ for this property.
                    userEasterEgg = userEasterEggAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userEasterEgg",
                        "user_easter_egg",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // An absent key, found only after the whole object is read, throws via
        // Util.missingProperty.
        return SetUserEasterEggBody(
            userEasterEgg = userEasterEgg ?: throw Util.missingProperty(
                "userEasterEgg",
                "user_easter_egg",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SetUserEasterEggBody?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_easter_egg")
        userEasterEggAdapter.toJson(writer, value.userEasterEgg)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("SetUserEasterEggBody").append(')')
        }
    }
}
