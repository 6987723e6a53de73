/*
 * Reads and writes MiniGameJumpResult as a JSON object. Four doubles, a string and two nested
 * objects are each decoded by their own delegate adapter. fromJson walks the keys through the
 * options table, stores each decoded value, and clears one bit per key in a mask. A full mask
 * calls the plain constructor; otherwise a defaults constructor is found by reflection, cached in
 * constructorRef, and given the mask. toJson writes all seven fields under the JSON names,
 * including judgeScores and timing.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Auto generated
 */
class MiniGameJumpResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<MiniGameJumpResult>() {
    /**
     * Uses the boxed Double type so JSON null maps to null; it serves distance, distScore,
     * styleScore and total.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(), "distance"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "rating"
    )

    /**
     * The nested judge scores are decoded by whatever adapter Moshi supplies for
     * MiniGameJumpResultJudgeScores.
     */
    private val nullableMiniGameJumpResultJudgeScoresAdapter =
        moshi.adapter<MiniGameJumpResultJudgeScores?>(
            MiniGameJumpResultJudgeScores::class.java,
            emptySet(),
            "miniGameJumpResultJudgeScores"
        )

    /**
     * The nested timing object is handled the same way, through Moshi's adapter for
     * MiniGameJumpResultTiming.
     */
    private val nullableMiniGameJumpResultTimingAdapter =
        moshi.adapter<MiniGameJumpResultTiming?>(
            MiniGameJumpResultTiming::class.java,
            emptySet(),
            "miniGameJumpResultTiming"
        )

    override fun toJson(
        writer: JsonWriter,
        mGMiniGameJumpResult: MiniGameJumpResult?
    ) {
        // Null input throws; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (mGMiniGameJumpResult == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order; whether a null field is emitted or left out
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, mGMiniGameJumpResult.distance)
        writer.name("distScore")
        nullableDoubleAdapter.toJson(writer, mGMiniGameJumpResult.distScore)
        writer.name("styleScore")
        nullableDoubleAdapter.toJson(writer, mGMiniGameJumpResult.styleScore)
        writer.name("total")
        nullableDoubleAdapter.toJson(writer, mGMiniGameJumpResult.total)
        writer.name("rating")
        nullableStringAdapter.toJson(writer, mGMiniGameJumpResult.rating)
        // The Kotlin property miniGameJumpResultJudgeScores is written under the shorter key
        // judgeScores, which is the same name fromJson expects.
        writer.name("judgeScores")
        nullableMiniGameJumpResultJudgeScoresAdapter.toJson(
            writer,
            mGMiniGameJumpResult.miniGameJumpResultJudgeScores
        )
        writer.name("timing")
        nullableMiniGameJumpResultTimingAdapter.toJson(
            writer,
            mGMiniGameJumpResult.miniGameJumpResultTiming
        )
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is exactly the length of the label.
        return buildString(40) {
            append("GeneratedJsonAdapter(MiniGameJumpResult)")
        }
    }

    @Volatile
    private var constructorRef: Constructor<MiniGameJumpResult>? =
        null

    override fun fromJson(reader: JsonReader): MiniGameJumpResult {
        reader.beginObject()
        // All bits start set; reading a key clears bit 0 to 6 by its index, so a bit still set
        // means that parameter takes its default.
        var mask0 = -1
        var distance: Double? = null
        var distScore: Double? = null
        var styleScore: Double? = null
        var total: Double? = null
        var rating: String? = null
        var miniGameJumpResultJudgeScores: MiniGameJumpResultJudgeScores? = null
        var miniGameJumpResultTiming: MiniGameJumpResultTiming? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are skipped with their values, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through instead of defaulted.
                    distance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    distScore = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    styleScore = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    total = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    rating = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // Nested objects are read recursively by the delegate, which advances the
                    // reader past the whole sub-object.
                    miniGameJumpResultJudgeScores =
                        nullableMiniGameJumpResultJudgeScoresAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    miniGameJumpResultTiming =
                        nullableMiniGameJumpResultTimingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // This value is -1 with the low seven bits cleared, meaning all seven keys appeared.
        // Example: a body with only distance and total clears 0x01 and 0x08, giving 0xfffffff6, so
        // the reflective branch runs.
        return if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MiniGameJumpResult(
                distance = distance,
                distScore = distScore,
                styleScore = styleScore,
                total = total,
                rating = rating,
                miniGameJumpResultJudgeScores = miniGameJumpResultJudgeScores,
                miniGameJumpResultTiming = miniGameJumpResultTiming
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor 
            val localConstructor: Constructor<MiniGameJumpResult> =
                this.constructorRef ?: MiniGameJumpResult::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    String::class.java,
                    MiniGameJumpResultJudgeScores::class.java,
                    MiniGameJumpResultTiming::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Caches the constructor; if two threads both miss the cache, each looks it up
                    // and stores it.
                    this.constructorRef = it
                }
            // The mask tells the defaults constructor which arguments to replace, and the trailing
            // null fills the marker slot. Every default is null, so both branches give equal
            // results.
            localConstructor.newInstance(
                distance,
                distScore,
                styleScore,
                total,
                rating,
                miniGameJumpResultJudgeScores,
                miniGameJumpResultTiming,
                mask0, null
            )
        }
    }

    /**
     * Declared last but initialized at construction, so it is ready before any fromJson call; its
     * order gives the branch indexes 0 to 6.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of(
            "distance",
            "distScore", "styleScore", "total", "rating", "judgeScores", "timing"
        )
}
