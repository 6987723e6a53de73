package app.ui.model

data class ProductBadgesUiModel(
    val mainBadge: ProductBadgeUiModel?,
    val discountBadge: ProductBadgeUiModel?
)
