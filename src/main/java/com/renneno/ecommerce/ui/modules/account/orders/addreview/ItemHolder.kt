package com.renneno.ecommerce.ui.modules.account.orders.addreview

/** A recommended product on the review screen with its chosen size's SKU and whether it is picked (declared nowhere; written from recommendedProducts). */
sealed interface ItemHolder {
    data class Product(
        val item: com.renneno.ecommerce.data.api.models.Product,
        val variantSku: String?,
        val isSelected: Boolean,
    ) : ItemHolder
}
