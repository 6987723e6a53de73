package app.util

import androidx.compose.ui.BiasAlignment
import uikit.AlignmentMapper

/** A container's alignment by its name for the video banner's button (written from PageContainerComposeKt's call). */
object EventFormatter {
    fun toHorizontalAlignment(alignment: String?): BiasAlignment.Horizontal = AlignmentMapper.toAlignment(alignment)
}
