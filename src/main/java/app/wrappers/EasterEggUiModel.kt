/*
 * Pairs an image URL with the list index where that image is shown.
 */
package app.wrappers

data class EasterEggUiModel(
    val imageUrl: String,

    val listPosition: Int,
)
