package app.util

import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import uikit.AlignmentMapper

// A container's alignments and gradient as the page-container rows draw them (written from
// ViewHolderComposablesKt's calls).

/** A container's text alignment ("left", "center", "right"); start when it names none. */
fun parseTextAlign(alignment: String?): TextAlign = when (alignment?.lowercase()) {
    "center", "centre" -> TextAlign.Center
    "right", "end" -> TextAlign.End
    else -> TextAlign.Start
}

/** A container's horizontal alignment (its button's place), as AlignmentMapper reads it. */
fun parseHorizontalAlignment(alignment: String?): Alignment.Horizontal = AlignmentMapper.toAlignment(alignment)

/** A background going down through [colors], reaching the last at [endY] pixels. */
fun Modifier.verticalGradientBackground(colors: List<Color>, endY: Float): Modifier =
    background(Brush.verticalGradient(colors, endY = endY))
