package com.renneno.ecommerce.ui.modules.product.card

/** How much of a size a store (or the shop) has, as the screens show it (written from its callers). */
enum class ProductStockStatusUiModel {
    IN_STOCK,
    ALMOST_SOLD_OUT,
    OUT_OF_STOCK,
}
