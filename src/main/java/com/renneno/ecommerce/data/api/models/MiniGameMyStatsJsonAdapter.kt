/*
 * Converts MiniGameMyStats to and from JSON with Moshi. Delegate adapters are resolved once in the
 * constructor. fromJson reads each known key through its delegate and clears that key's bit in a
 * mask, then builds the object directly or through the defaults constructor, depending on whether
 * any key was missing. toJson writes all six keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MiniGameMyStatsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MiniGameMyStats>() {

    /**
     * The key order sets the index that selectName returns, from detailedStats at 0 to
     * participatedInGame at 5, and the when branches in fromJson depend on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "detailedStats",
        "place",
        "attemptsToday",
        "bestScore",
        "bestSecondaryScore",
        "participatedInGame"
    )

    private val detailedStatsAdapter: JsonAdapter<MiniGameDetailedStats?> =
        moshi.adapter<MiniGameDetailedStats?>(
            MiniGameDetailedStats::class.java,
            emptySet(),
            "detailedStats"
        )

    /**
     * Used for both place and attemptsToday, even though it is requested under the name place; the
     * same holds for the Double adapter below.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "place")

    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "bestScore")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "participatedInGame")

    @Volatile
    private var constructorRef: Constructor<MiniGameMyStats>? = null

    override fun fromJson(reader: JsonReader): MiniGameMyStats {
        var detailedStats: MiniGameDetailedStats? = null
        var place: Int? = null
        var attemptsToday: Int? = null
        var bestScore: Double? = null
        var bestSecondaryScore: Double? = null
        var participatedInGame: Boolean? = null
        // All 32 bits start set, and each key that is read clears its own bit (place clears 0x2).
        // A bit that is still set marks a parameter that takes its default. If a key appears
        // twice, it is read twice and the later value wins.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // For an unknown key, selectName does not consume the name, so the name and
                    // its value are both skipped and the object is not rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    detailedStats = detailedStatsAdapter.fromJson(reader)
                    mask = mask and 0x0000_0001.inv()
                }

                1 -> {
                    place = integerAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }

                2 -> {
                    attemptsToday = integerAdapter.fromJson(reader)
                    mask = mask and 0x0000_0004.inv()
                }

                3 -> {
                    bestScore = doubleAdapter.fromJson(reader)
                    mask = mask and 0x0000_0008.inv()
                }

                4 -> {
                    bestSecondaryScore = doubleAdapter.fromJson(reader)
                    mask = mask and 0x0000_0010.inv()
                }

                5 -> {
                    participatedInGame = booleanAdapter.fromJson(reader)
                    mask = mask and 0x0000_0020.inv()
                }
            }
        }
        reader.endObject()
        // For example, if every key except place arrives, the mask still has 0x2 set, so it
        // differs from 0x3f.inv(). The reflective path then runs and place gets its default of
        // null. A key whose delegate returns null still clears its bit.
        return if (mask == 0x0000_003f.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            MiniGameMyStats(
                detailedStats = detailedStats,
                place = place,
                attemptsToday = attemptsToday,
                bestScore = bestScore,
                bestSecondaryScore = bestSecondaryScore,
                participatedInGame = participatedInGame
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MiniGameMyStats> =
                this.constructorRef ?: MiniGameMyStats::class.java.getDeclaredConstructor(
                    MiniGameDetailedStats::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType, Boolean::class.javaObjectType,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        this.constructorRef = it
                    }
            // The arguments follow the looked-up signature: the six values, then the mask, then
            // null in the marker slot.
            localConstructor.newInstance(
                detailedStats, place, attemptsToday, bestScore, bestSecondaryScore,
                participatedInGame, mask, null
            )
        }
    }

    /**
     * A null value is rejected rather than written as JSON null. After that, null properties are
     * passed on to the delegates unchanged.
     */
    override fun toJson(writer: JsonWriter, value: MiniGameMyStats?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detailedStats")
        detailedStatsAdapter.toJson(writer, value.detailedStats)
        writer.name("place")
        integerAdapter.toJson(writer, value.place)
        writer.name("attemptsToday")
        integerAdapter.toJson(writer, value.attemptsToday)
        writer.name("bestScore")
        doubleAdapter.toJson(writer, value.bestScore)
        writer.name("bestSecondaryScore")
        doubleAdapter.toJson(writer, value.bestSecondaryScore)
        writer.name("participatedInGame")
        booleanAdapter.toJson(writer, value.participatedInGame)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MiniGameMyStats").append(')')
    }
}
