package app.ui5

import android.database.Cursor
import android.util.Log
import animatable.AnimatableNumber
import animatable.KeyframedValue
import com.airbnb.lottie.parser.moshi.a_2
import com.airbnb.lottie.parser.moshi.b_2
import composition.AnimationComposition
import content.ColorGradient
import app.lottie.ColorStopParser
import keyframe.ValueKeyframe
import parser.KeyframeListParser
import parser.ValueParsers
import screen.DisplayUtils
import java.util.Arrays

/**
 * Looks up Cursor columns the same way, with a backtick retry and an error listing the columns. It
 * also turns Lottie JSON readers into keyframed animatable values by passing a per-type parser and
 * scale to KeyframeListParser.parse. The gradient parser then aligns each keyframe's start and end
 * stops onto one shared position set, so the two gradients have matching stop counts.
 */
public fun getColumnIndexOrThrow(
    c: Cursor,
    name: String
): Int {
    var index = c.getColumnIndex(name)
    if (index < 0) {
        index = c.getColumnIndex("`$name`")
    }
    val isUnknown = index < 0
    if (isUnknown) {
        index =-1
    }
    if (index >= 0) {
        return index
    } else {
        // Collecting names is only for the message, so a failure here falls back to "unknown" and
        // the IllegalArgumentException is still thrown.
        val availableColumns =
            try {
                c.columnNames.joinToString(", ")
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
        throw IllegalArgumentException(
            "column '$name' does not exist. Available columns: $availableColumns"
        )
    }
}

public fun parseColor(reader: b_2, composition: AnimationComposition): KeyframedValue {
    return KeyframedValue(
        KeyframeListParser.parse(reader, composition, 1.0f, ValueParsers.COLOR, false),
        0
    )
}

/**
 * Values are multiplied by the display dp scale only when isDp is set; otherwise scale 1 keeps raw
 * values.
 */
public fun parseFloat(reader: a_2, composition: AnimationComposition, isDp: Boolean): AnimatableNumber {
    return AnimatableNumber(
        8,
        KeyframeListParser.parse(
            reader,
            composition,
            if (isDp) DisplayUtils.dpScale() else 1.0f,
            ValueParsers.FLOAT,
            false
        )
    )
}

/**
 * points sets how many color stops the parser reads for each gradient value.
 */
public fun parseGradientColor(reader: b_2, composition: AnimationComposition, points: Int): KeyframedValue {
    val parser = ColorStopParser()
    parser.colorPoints = points
    val keyframes = KeyframeListParser.parse(reader, composition, 1.0f, parser, false)
    for (i in 0 until keyframes.size) {
        var keyframe = keyframes[i] as ValueKeyframe
        val start = keyframe.startValue as ColorGradient?
        val end = keyframe.endValue as ColorGradient?
        if (start != null && end != null) {
            val startPositions = start.positions
            val endPositions = end.positions
            // Give both ends the same sorted set of distinct stop positions
            if (startPositions.size != endPositions.size) {
                // Example: start [0, 0.5, 1] and end [0, 1] merge and sort to [0, 0, 0.5, 1, 1],
                // which dedupes to [0, 0.5, 1] for both ends.
                val mergedSize = startPositions.size + endPositions.size
                val merged = FloatArray(mergedSize)
                System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                Arrays.sort(merged)
                // NaN compares unequal to every float, so the first merged value is always kept.
                var last = Float.NaN
                var uniqueCount = 0
                // Compacts in place: uniqueCount never passes j, so no value is overwritten before
                // it is read.
                for (j in 0 until mergedSize) {
                    val value = merged[j]
                    if (value != last) {
                        merged[uniqueCount] = value
                        uniqueCount++
                        last = merged[j]
                    }
                }
                val positions = Arrays.copyOfRange(merged, 0, uniqueCount)
                val startCopy = start.copyWithPositions(positions)
                val endCopy = end.copyWithPositions(positions)
                // Keyframes whose ends already have equal stop counts, or that have a null end,
                // are stored back unchanged.
                keyframe = ValueKeyframe(startCopy, endCopy)
            }
        }
        keyframes[i] = keyframe
    }
    return KeyframedValue(keyframes, 1)
}

public fun parseInteger(reader: a_2, composition: AnimationComposition): KeyframedValue {
    return KeyframedValue(
        KeyframeListParser.parse(reader, composition, 1.0f, ValueParsers.INTEGER, false),
        2
    )
}

/**
 * Points are scaled by the dp factor, and unlike the other parsers they pass true as the last
 * argument.
 */
public fun parsePoint(reader: b_2, composition: AnimationComposition): KeyframedValue {
    return KeyframedValue(
        KeyframeListParser.parse(reader, composition, DisplayUtils.dpScale(), ValueParsers.POINT, true),
        3
    )
}
