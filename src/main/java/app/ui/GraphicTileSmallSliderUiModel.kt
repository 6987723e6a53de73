package app.ui

/**
 * Holds the tiles shown by a small graphic slider.
 */
public data class GraphicTileSmallSliderUiModel(
    public val elements: List<GraphicTileUiModel>,
)
