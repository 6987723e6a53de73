/*
 * Converts MiniGameRankingEntry to and from JSON with Moshi. fromJson reads known keys into local
 * variables, clears one mask bit for each key it sees, and then either calls the primary
 * constructor or reflectively calls the defaults constructor for any keys that were absent. toJson
 * writes the four keys back under the same JSON names.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class MiniGameRankingEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MiniGameRankingEntry>() {

    /**
     * Index 0 is "_id", which maps to the id property. The when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "score", "createdAt", "user")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "score")

    /**
     * The adapter is looked up when this adapter is constructed, so a Moshi instance that cannot
     * supply a ZonedDateTime adapter fails at that point rather than on the first parse.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val userAdapter: JsonAdapter<MiniGameRankingUser?> =
        moshi.adapter<MiniGameRankingUser?>(MiniGameRankingUser::class.java, emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<MiniGameRankingEntry>? = null

    override fun fromJson(reader: JsonReader): MiniGameRankingEntry {
        var id: String? = null
        var score: Double? = null
        var createdAt: ZonedDateTime? = null
        var user: MiniGameRankingUser? = null
        // All bits start set. Bits 0x1, 0x2, 0x4 and 0x8 are cleared when _id, score, createdAt
        // and user are read, respectively.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                options
            )) {

                -1 -> {
                    // A key that is not in options is dropped together with its value, so extra
                    // server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0001.inv()
                }

                1 -> {
                    score = doubleAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }

                2 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x0000_0004.inv()
                }

                3 -> {
                    user = userAdapter.fromJson(reader)
                    mask = mask and 0x0000_0008.inv()
                }
            }
        }
        reader.endObject()
        // For example, if only _id and score arrive, bits 0x4 and 0x8 stay set. The mask then
        // differs from 0xf.inv(), and the reflective path gives createdAt and user their null
        // defaults.
        return if (mask == 0x0000_000f.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            MiniGameRankingEntry(id, score, createdAt, user)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MiniGameRankingEntry> =
                this.constructorRef ?: MiniGameRankingEntry::class.java.getDeclaredConstructor(
                    String::class.java, Double::class.javaObjectType, ZonedDateTime::class.java,
                    MiniGameRankingUser::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask and the null marker fill the two extra parameters of the defaults
            // constructor.
            localConstructor.newInstance(id, score, createdAt, user, mask, null)
        }
    }

    /**
     * A null entry throws instead of being written; a caller that needs null support must wrap the
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: MiniGameRankingEntry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("score")
        doubleAdapter.toJson(writer, value.score)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    /**
     * 42 is the exact length: 21 for the prefix, 20 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MiniGameRankingEntry").append(')')
    }
}
