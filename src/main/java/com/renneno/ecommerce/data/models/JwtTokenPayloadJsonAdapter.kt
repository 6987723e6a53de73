/*
 * Converts JwtTokenPayload to and from a JSON object with the fields uid, utypid, iat and exp. All
 * four are Long, so a single Long adapter from the Moshi instance serves every field in both
 * directions. fromJson collects values by option index, skips unknown names, and builds the
 * payload only after the object closes. It fails if any field is missing or null. toJson writes
 * the four fields in that fixed order.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION")
class JwtTokenPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JwtTokenPayload>() {

    /**
     * Positions 0 to 3 map to the when branches in fromJson, so reordering here needs the same
     * change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "utypid", "iat", "exp")

    /**
     * The "uid" label is only the name passed to the lookup, and this adapter is reused for
     * utypid, iat and exp as well.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "uid"
    )

    override fun toString(): String = "GeneratedJsonAdapter(JwtTokenPayload)"

    override fun fromJson(reader: JsonReader): JwtTokenPayload {
        var uid: Long? = null
        var utypid: Long? = null
        var iat: Long? = null
        var exp: Long? = null
        reader.beginObject()
        // For input {"uid":5,"exp":9,"x":1}, uid and exp are set and x is skipped. The build step
        // then throws for the missing utypid.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("uid", "uid", reader)

                1 -> utypid = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("utypid", "utypid", reader)

                2 -> iat = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("iat", "iat", reader)

                3 -> exp = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("exp", "exp", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JwtTokenPayload(
            uid = uid ?: throw missingProperty("uid", "uid", reader),
            utypid = utypid ?: throw missingProperty("utypid", "utypid", reader),
            iat = iat ?: throw missingProperty("iat", "iat", reader),
            exp = exp ?: throw missingProperty("exp", "exp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JwtTokenPayload?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("utypid")
        longAdapter.toJson(writer, value.utypid)
        writer.name("iat")
        longAdapter.toJson(writer, value.iat)
        writer.name("exp")
        longAdapter.toJson(writer, value.exp)
        writer.endObject()
    }
}
