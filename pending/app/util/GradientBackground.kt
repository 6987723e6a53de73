/*
 * Applies a page-scroll-driven effect with a list of colors to a Modifier, and joins byte arrays
 * end to end.
 */
package app.util

import ui.Modifier
import modifiers.ModifierHelper
import app.onboarding.PageEffectFunction

fun Modifier.withGradient(
    colors: List<*>,
    pageScrollOffset: Float
) = ModifierHelper.applyEffect(
    this,
    PageEffectFunction(pageScrollOffset, colors, 3)
)

fun concatArrays(vararg input: ByteArray): ByteArray {
    // The output size is the sum of the inputs, each copied right after the previous one in
    // argument order.
    val output = ByteArray(input.sumOf { it.size })
    var currentIndex = 0
    input.forEach { bytes ->
        bytes.copyInto(output, destinationOffset = currentIndex)
        currentIndex += bytes.size
    }
    return output
}
