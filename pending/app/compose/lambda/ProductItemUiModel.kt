/*
 * Holds the display values for one product item: name, price texts, discount state, colour ids and
 * optional badges.
 */
package app.compose.lambda

import app.ui.model.ProductBadgesUiModel
import text.CopyableText

data class ProductItemUiModel(
    val name: String,
    val priceText: CopyableText,
    val uomText: String?,
    val omnibusText: CopyableText?,
    val isDiscounted: Boolean,
    val colors: ArrayList<Int>,
    val badges: ProductBadgesUiModel?,
)
