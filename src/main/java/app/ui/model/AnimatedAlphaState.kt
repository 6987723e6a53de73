/*
 * Shares one Float animatable and one separately written float state, both starting at 0.
 * getProgress reads only the float state, and animateToZero suspends while the animatable runs to
 * 0.
 */
package app.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

class AnimatedAlphaState() {
    val animatable: Animatable<Float, AnimationVector1D> = Animatable(0f)
    val progressState: MutableFloatState = mutableFloatStateOf(0f)

    fun getProgress(): Float = progressState.floatValue

    suspend fun animateToZero() {
        animatable.animateTo(0f)
    }
}
