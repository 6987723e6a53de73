/*
 * Holds two Compose colors and an image URL. Equality, hashing and text form are written by hand
 * over all three fields.
 */
package app.navigation

import androidx.compose.ui.graphics.Color

class ProductCardEasterEggUiModel(
    val firstColor: Color,
    val secondColor: Color,
    val imageUrl: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCardEasterEggUiModel) return false
        return imageUrl == other.imageUrl &&
            firstColor == other.firstColor &&
            secondColor == other.secondColor
    }

    /**
     * Combines imageUrl, firstColor and secondColor with multiplier 31, matching the fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = result * 31 + firstColor.hashCode()
        result = result * 31 + secondColor.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductCardEasterEggUiModel(imageUrl=$imageUrl, firstColor=$firstColor, secondColor=$secondColor)"
}
