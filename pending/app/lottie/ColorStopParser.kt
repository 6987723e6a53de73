/*
 * Parses a JSON array of gradient numbers into GradientStops. It first reads colorStopCount groups
 * of position, red, green and blue, and then reads any remaining values as position and opacity
 * pairs. When opacity pairs are present, the color and opacity positions are merged into one
 * ascending list, and each merged stop gets a color and an alpha, interpolating whichever of the
 * two has no stop at that position. colorStopCount is set by the constructors and may be rewritten
 * by parse, and the version, delegate, flag and sequence members read it, so a parse call changes
 * what they return.
 */
package app.lottie

import android.content.Context
import android.graphics.Color
import androidx.camera.camera2.pipe.CameraGraph.RepeatingRequestRequirementsBeforeCapture.CompletionBehavior
import animation.shape.ValueParser
import app.ui.DeferredAction
import app.util.TlsColorUtils
import com.airbnb.lottie.parser.moshi.JsonReader
import gradients.GradientStops
import holders.PropertyHolder
import java.util.Arrays
import kotlin.jvm.internal.Ref
import kotlin.sequences.Sequence
import mathutils.MiscUtils
import modules.ModuleLoader
import properties.CarouselPropertyRefs
import registry.CountRegistry
import sequences.SequenceFactory

class ColorStopParser : ModuleLoader, ValueParser<GradientStops> {
    @JvmField
    var colorStopCount = 0

    constructor(colorStopCount: Int) {
        this.colorStopCount = colorStopCount
    }

    constructor(colorStopCount: Int, completionBehavior: CompletionBehavior) {
        this.colorStopCount = colorStopCount
    }

    constructor()

    override fun parse(reader: JsonReader, scale: Float): GradientStops {
        val rawValues = ArrayList<Float>()
        // When F() reports BEGIN_ARRAY, a() is called before the numbers are read and q() after
        // them; otherwise values are read from the current position until hasNext() is false.
        val arrayStarted = reader.F() === JsonReader.Token.BEGIN_ARRAY
        if (arrayStarted) {
            reader.a()
        }
        while (reader.hasNext()) {
            rawValues.add(reader.nextDouble().toFloat())
        }
        if (rawValues.size == 4 && rawValues[0] == 1f) {
            // A single color given as four values becomes two stops of that color at 0 and 1.
            rawValues[0] = 0f
            // For example, [1, 0.2, 0.4, 0.6] ends as [0, 0.2, 0.4, 0.6, 1, 0.2, 0.4, 0.6], and
            // the count is forced to 2 whatever was configured.
            rawValues.add(1f)
            rawValues.add(rawValues[1])
            rawValues.add(rawValues[2])
            rawValues.add(rawValues[3])
            colorStopCount = 2
        }
        if (arrayStarted) {
            reader.q()
        }
        if (colorStopCount == -1) {
            // When we don't know the size of colorStopCount, we estimate it with the length of the array.
            colorStopCount = rawValues.size / 4
        }
        // With the count inferred, a 10-value array gives 2 color stops and leaves 2 values for
        // one opacity pair.
        val positions = FloatArray(colorStopCount)
        val colors = IntArray(colorStopCount)
        var r = 0
        var g = 0
        var b = 0

        // Parse all of the color stops objects to know the positions and color codes.
        val totalStopValueCount = colorStopCount * 4
        var i = 0
        while (i < totalStopValueCount) {
            val colorStopIndex = i / 4
            val value = rawValues[i].toDouble()
            // The index modulo 4 selects the channel. Channel values in [0, 1] are scaled to 0–255
            // and truncated, so 0.5 gives 127, and the color is written with full alpha once blue
            // arrives.
            when (i % 4) {
                0 -> if (colorStopIndex > 0) {
                    // Nudge a position that does not exceed the previous one.
                    val previousGradientStopPosition = positions[colorStopIndex - 1]
                    if (previousGradientStopPosition >= value) {
                        // For example, the positions 0.5 then 0.5 are stored as 0.5 and 0.51.
                        positions[colorStopIndex] = value.toFloat() + 0.01f
                    } else {
                        positions[colorStopIndex] = value.toFloat()
                    }
                } else {
                    positions[colorStopIndex] = value.toFloat()
                }

                1 -> r = (value * 255).toInt()
                2 -> g = (value * 255).toInt()
                3 -> {
                    b = (value * 255).toInt()
                    colors[colorStopIndex] = Color.argb(255, r, g, b)
                }
            }
            i++
        }
        val gradientStops = GradientStops(positions, colors)
        // Without extra values, the color stops are returned as parsed, each fully opaque.
        if (rawValues.size <= totalStopValueCount) {
            return gradientStops
        }

        // The remainder is read as (position, opacity) pairs. totalStopValueCount is a multiple of
        // 4, so even indices are positions and odd ones are opacities, and j advances after each
        // opacity.
        val gradientStopLength = (rawValues.size - totalStopValueCount) / 2
        val gradientPositions = FloatArray(gradientStopLength)
        val opacities = FloatArray(gradientStopLength)

        i = totalStopValueCount
        var j = 0
        while (i < rawValues.size) {
            if (i % 2 == 0) {
                gradientPositions[j] = rawValues[i]
            } else {
                opacities[j] = rawValues[i]
                j++
            }
            i++
        }

        var combinedPositions: FloatArray
        // With no color stops, the opacity positions alone define the result; with no opacity
        // pairs, the color positions are kept.
        if (gradientStops.positions.isEmpty()) {
            combinedPositions = gradientPositions
        } else {
            if (gradientStopLength != 0) {
                // Merge the color and opacity positions in ascending order, keeping equal positions once.
                val positionWithOpacity = FloatArray(gradientStops.positions.size + gradientPositions.size)

                i = 0
                j = 0
                var k = 0
                var l = 0
                // This is a two-way merge in which NaN marks an exhausted list. Because
                // comparisons with NaN are false, the isNaN checks decide which side to take.
                // Equal positions advance both lists and are counted in k.
                while (l < positionWithOpacity.size) {
                    val gradientPosition =
                        if (i < gradientStops.positions.size) gradientStops.positions[i] else Float.NaN
                    val opacityPosition = if (j < gradientPositions.size) gradientPositions[j] else Float.NaN
                    if (opacityPosition.isNaN() || gradientPosition < opacityPosition) {
                        positionWithOpacity[l] = gradientPosition
                        i++
                    } else if (gradientPosition.isNaN() || opacityPosition < gradientPosition) {
                        positionWithOpacity[l] = opacityPosition
                        j++
                    } else {
                        positionWithOpacity[l] = gradientPosition
                        i++
                        j++
                        k++
                    }
                    l++
                }
                // For example, color positions [0, 0.5, 1] and opacity positions [0, 1] fill five
                // slots as [0, 0.5, 1, NaN, NaN]. That makes k equal to 2, so copyOf keeps the
                // first three.
                combinedPositions = if (k == 0) positionWithOpacity else positionWithOpacity.copyOf(positionWithOpacity.size - k)
            } else {
                combinedPositions = gradientStops.positions
            }
        }

        val mergedColors = IntArray(combinedPositions.size)
        for (k in combinedPositions.indices) {
            val position = combinedPositions[k]
            // Arrays.binarySearch returns the index on an exact match and -(insertion point) - 1
            // otherwise, so the signs show whether the position belongs to the color list, the
            // opacity list or both.
            val colorIndex = Arrays.binarySearch(gradientStops.positions, position)
            var alphaIndex = Arrays.binarySearch(gradientPositions, position)
            if (colorIndex >= 0 && alphaIndex <= 0) {
                // The position is a color stop; its opacity comes from the opacity stops.
                val color = gradientStops.colors[colorIndex]
                var alpha = opacities[0]
                // Before the first opacity stop, or with fewer than two stops, the first opacity
                // is used. Otherwise the loop stops at the first opacity stop not below the
                // position, or at the last stop.
                if (gradientPositions.size < 2 || position <= gradientPositions[0]) {
                    // First stop
                    alpha = opacities[0]
                } else {
                    var found = false
                    for (j in 1 until gradientPositions.size) {
                        val previousPosition = gradientPositions[j - 1]
                        val endPosition = gradientPositions[j]
                        if (!(endPosition < position) || j == gradientPositions.size - 1) {
                            if (endPosition <= position) {
                                // At or past this stop
                                alpha = opacities[j]
                            } else {
                                // Linearly interpolate between the two closest stops.
                                val t = (position - previousPosition) / (endPosition - previousPosition)
                                // For example, opacity stops at 0 and 1 with opacities 1 and 0
                                // give t = 0.5 and an alpha of 0.5 at position 0.5, which is
                                // stored as 127.
                                alpha = MiscUtils.lerp(opacities[j - 1], opacities[j], t)
                            }
                            found = true
                            break
                        }
                    }
                    if (!found) throw IllegalArgumentException("Unreachable code.")
                }
                mergedColors[k] = Color.argb(
                    (alpha * 255).toInt(),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
                continue
            }
            // For example, searching 0.5 in [0.2, 0.8] returns -2, which maps to index 1, the stop
            // at 0.8.
            if (alphaIndex < 0) {
                // No exact match. Take the upper bound.
                alphaIndex = -(alphaIndex + 1)
            }
            val alpha = opacities[alphaIndex]
            if (gradientStops.colors.size < 2 || position == gradientStops.positions[0]) {
                // First stop keeps its color unchanged.
                mergedColors[k] = gradientStops.colors[0]
            } else {
                // The color is blended between the two color stops around the position with
                // TlsColorUtils.blendColors, or taken from the last stop when the position is at
                // or past it. The alpha from the opacity stop then replaces the color's alpha.
                var found = false
                for (j in 1 until gradientStops.colors.size) {
                    val previousPosition = gradientStops.positions[j - 1]
                    val endPosition = gradientStops.positions[j]
                    if (!(endPosition < position) || j == gradientStops.positions.size - 1) {
                        val color: Int
                        if (j == gradientStops.positions.size - 1 && position >= endPosition) {
                            // Last stop
                            color = gradientStops.colors[j]
                        } else {
                            // Linearly interpolate between the two closest stops.
                            val t = (position - previousPosition) / (endPosition - previousPosition)
                            color = TlsColorUtils.blendColors(gradientStops.colors[j - 1], t, gradientStops.colors[j])
                        }
                        mergedColors[k] = Color.argb(
                            (alpha * 255).toInt(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        )
                        found = true
                        break
                    }
                }
                if (!found) throw IllegalArgumentException("Unreachable code.")
            }
        }

        // Positions and colors share indices, with one color for each merged position.
        return GradientStops(combinedPositions, mergedColors)
    }

    // Maps the stored code to its flag value.
    fun getMaskFlags(): Int {
        // Any count other than the six listed maps to 0.
        return when (colorStopCount) {
           2 -> 10
           5 -> 11
           22 -> 1073741824
           23 -> 15
           29 -> 12
           42 -> 16
        else -> 0
        }
    }

    override fun getRemoteVersion(context: Context, moduleId: String, allowUpdate: Boolean): Int {
        return 0
    }

    override fun getLocalVersion(context: Context, moduleId: String): Int {
        // Reports colorStopCount as the local version, so the result follows any change that parse
        // makes.
        return colorStopCount
    }

    operator fun getValue(thisRef: PropertyHolder, property: CarouselPropertyRefs): Any? {
        // As a property delegate, it reads thisRef.map keyed by colorStopCount, whatever property
        // is accessed.
        return thisRef.map[colorStopCount]
    }

    fun repeatedSequence(): Sequence<String> {
        // The count is read once, before generation. colorStopCount items are taken from the
        // generated sequence, joined with spaces, and returned as the only element of a new
        // sequence.
        val count = colorStopCount
        val index = Ref.IntRef()
        val size = CountRegistry.items.size
        val generated = SequenceFactory.generate(DeferredAction(index, size, 1))
        return sequenceOf(generated.take(count).joinToString(" "))
    }
}
