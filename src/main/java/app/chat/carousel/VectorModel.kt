/*
 * Holds a vector shape's default pixel size, viewport size, path string, parsed and optionally
 * scaled Path, and Brush.
 */
package app.chat.carousel

import android.graphics.Path

data class VectorModel(
        val defaultWidthPx: Float,
        val defaultHeightPx: Float,
        val viewPortWidth: Float,
        val viewPortHeight: Float,
        val pathData: String,
        val path: Path,
        val scaledPath: Path?,
        val colorType: Brush
)
