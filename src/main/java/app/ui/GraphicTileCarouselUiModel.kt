/*
 * Wraps an untyped ArrayList of carousel items, which stays mutable after construction.
 */
package app.ui

data class GraphicTileCarouselUiModel(
    val items: ArrayList<Any>
)
