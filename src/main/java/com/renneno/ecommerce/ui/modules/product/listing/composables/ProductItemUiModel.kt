package com.renneno.ecommerce.ui.modules.product.listing.composables

import androidx.compose.ui.graphics.Color
import app.ui.model.ProductBadgesUiModel
import com.renneno.ecommerce.data.api.models.Product

/** A listing tile's texts, swatches and badges, worked out once per product (declared in this form nowhere; written from the tile). */
data class ProductItemUiModel(
    val name: String,
    val priceText: String,
    val uomText: String?,
    val omnibusText: String?,
    val isDiscounted: Boolean,
    val colors: List<Color>,
    val badges: ProductBadgesUiModel?,
)

/** Whether the tile prints the promotional (lowest) price or only the regular one. */
enum class PriceDisplayMode { PROMOTIONAL, REGULAR }

val Product.priceDisplayMode: PriceDisplayMode get() = if (isPromoAllowed) PriceDisplayMode.PROMOTIONAL else PriceDisplayMode.REGULAR
