/*
 * Provides composable content lambdas for animated titles and bold row text. It also provides a
 * measure lambda that sizes a placeholder to fit its constraints while keeping the aspect ratio of
 * a requested size.
 */
package app.ui.compose4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import theme.AppTextStyles
import kotlin.math.roundToInt

/**
 * A null text is shown as an empty string, still placed below the 4 dp spacer.
 */
@Composable
internal fun Title(text: String?, color: Color): @Composable AnimatedVisibilityScope.() -> Unit = {
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = text ?: "",
        color = color,
        style = AppTextStyles.body14.copy(fontWeight = FontWeight.Bold),
    )
}

@Composable
internal fun BoldText(text: String, color: Color): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        color = color,
        style = AppTextStyles.button12,
    )
}

/**
 * Example: maxSize 200x100 dp at density 2 is 400x200 px. With a maximum of 300x600 the Fit scale
 * is 0.75, so the child gets at most 300x150 px. With 800x800 the scale is 2 and the limit grows
 * to 800x400.
 */
@Composable
internal fun DefaultEmptyStatePlaceholder(
    density: Density,
    maxSize: DpSize,
): MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val width = with(density) { maxSize.width.toPx() }
    val height = with(density) { maxSize.height.toPx() }
    // Scales the requested size so that it fits into the incoming constraints
    val scale = ContentScale.Fit.computeScaleFactor(
        Size(width, height),
        Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat()),
    )
    val placeable = measurable.measure(
        constraints.copy(
            maxWidth = (scale.scaleX * width).roundToInt().coerceAtLeast(constraints.minWidth),
            maxHeight = (scale.scaleY * height).roundToInt().coerceAtLeast(constraints.minHeight),
        )
    )
    layout(placeable.width, placeable.height) {
        // The layout takes the child's own size, so placing the child at the origin leaves no
        // offset.
        placeable.place(0, 0)
    }
}
