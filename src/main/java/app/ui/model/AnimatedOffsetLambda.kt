/*
 * Serves as one of two callbacks over a shared AnimatedAlphaState: variant 0 records an IntSize
 * width, and any other variant returns a horizontal offset from the animatable.
 */
package app.ui.model

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import kotlin.math.roundToInt

class AnimatedOffsetLambda(
    private val state: AnimatedAlphaState,
    private val variant: Int,
) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        // For example, an animatable value of 12.6 gives IntOffset(13, 0).
        return when (variant) {
            0 -> {
                // Stores the measured width.
                state.progressState.floatValue = (argument as IntSize).width.toFloat()
                Unit
            }
            else -> IntOffset(state.animatable.value.roundToInt(), 0)
        }
    }
}
