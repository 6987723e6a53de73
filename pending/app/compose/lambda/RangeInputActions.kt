package app.compose.lambda

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.analytics3.PriceFormatter

/**
 * Parses both entered bounds and passes them on, falling back to the initial values
 * when a field can't be parsed.
 */
internal class RangeInputActions(
    private val onApply: (Float, Float) -> Unit,
    private val defaultMin: Float,
    private val defaultMax: Float,
    private val minText: MutableState<String>,
    private val maxText: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    /**
     * A field that can't be parsed falls back to its own initial bound, and the other bound is
     * kept. The bounds are not reordered, so min may exceed max.
     */
    override fun invoke(keyboardActionScope: KeyboardActionScope) = onApply(
        PriceFormatter.parse(minText.value) ?: defaultMin,
        PriceFormatter.parse(maxText.value) ?: defaultMax,
    )
}
