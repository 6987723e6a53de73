/*
 * Converts MiniGameRankingUser to and from JSON with Moshi. fromJson matches "_id" and "email",
 * tracks which of the two keys it saw in a mask, and calls the reflective defaults constructor
 * only when one of them is absent. toJson always writes both keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MiniGameRankingUserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MiniGameRankingUser>() {

    private val options: JsonReader.Options = JsonReader.Options.of("_id", "email")

    /**
     * A single String adapter serves both id and email.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<MiniGameRankingUser>? = null

    override fun fromJson(reader: JsonReader): MiniGameRankingUser {
        var id: String? = null
        var email: String? = null
        // Bit 0x1 is cleared by _id and bit 0x2 by email; any bit still set leads to that field's
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                options
            )) {

                -1 -> {
                    // The unread name and its value are skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0001.inv()
                }

                1 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }
            }
        }
        reader.endObject()
        // For example, a payload with only email leaves bit 0x1 set, so the defaults constructor
        // runs and id stays null.
        return if (mask == 0x0000_0003.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            MiniGameRankingUser(id, email)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MiniGameRankingUser> =
                this.constructorRef ?: MiniGameRankingUser::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the two values, the mask and null for the marker parameter.
            localConstructor.newInstance(id, email, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MiniGameRankingUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 for the prefix, 19 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MiniGameRankingUser").append(')')
    }
}
