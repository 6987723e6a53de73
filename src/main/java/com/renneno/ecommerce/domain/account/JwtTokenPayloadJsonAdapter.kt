/*
 * Converts `JwtTokenPayload` to and from a JSON object of four long fields using Moshi's streaming
 * reader and writer. `fromJson` walks the object's keys, maps each to an index through a prebuilt
 * options table, and decodes every value with one shared Long adapter. After the object closes, it
 * requires all four fields to have been seen. `toJson` writes the same four keys in fixed order.
 */
package com.renneno.ecommerce.domain.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class JwtTokenPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JwtTokenPayload>() {
    /**
     * `selectName` returns a key's position in this list, and the `when` branches 0–3 depend on
     * that order, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "utypid",
        "iat",
        "exp",
    )
    /**
     * One Long adapter is reused for all four fields, even though it is looked up under the name
     * "uid".
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "uid",
    )

    override fun fromJson(reader: JsonReader): JwtTokenPayload {
        var uid: Long? = null
        var utypid: Long? = null
        var iat: Long? = null
        var exp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once rather than leaving the field unset. A
                // repeated key simply overwrites the earlier value, so the last one wins.
                0 -> uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uid",
                    "uid",
                    reader,
                )

                1 -> utypid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "utypid",
                    "utypid",
                    reader,
                )

                2 -> iat = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "iat",
                    "iat",
                    reader,
                )

                3 -> exp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "exp",
                    "exp",
                    reader,
                )

                -1 -> {
                    // An unknown key and its value are both consumed, so extra claims in the
                    // payload don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys absent from the object throws a missing-property error naming that
        // key.
        return JwtTokenPayload(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            utypid = utypid ?: throw Util.missingProperty("utypid", "utypid", reader),
            iat = iat ?: throw Util.missingProperty("iat", "iat", reader),
            exp = exp ?: throw Util.missingProperty("exp", "exp", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: JwtTokenPayload?,
    ) {
        // Null can't be written directly. Callers needing it must use the `nullSafe()` wrapper, as
        // the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("utypid")
        longAdapter.toJson(writer, value_.utypid)
        writer.name("iat")
        longAdapter.toJson(writer, value_.iat)
        writer.name("exp")
        longAdapter.toJson(writer, value_.exp)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("JwtTokenPayload").append(')')
    }
}
