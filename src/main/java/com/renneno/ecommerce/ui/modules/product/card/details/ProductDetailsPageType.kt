package com.renneno.ecommerce.ui.modules.product.card.details

import androidx.annotation.StringRes
import pl.com.renneno.ecommerce.R

/** A page of the product's details (written from its callers); the view model lists those the product has, in its order, and the tab shows [title]. */
enum class ProductDetailsPageType(@StringRes val title: Int) {
    DESCRIPTION(R.string.product_details_description),
    FABRICS(R.string.product_details_fabrics),
    SPECIFICATIONS(R.string.product_details_specifications),
    INGREDIENTS(R.string.product_details_ingredients),
    NUTRITIONS(R.string.product_details_nutritions),
    USAGE(R.string.product_details_usage),
    STORAGE(R.string.product_details_storage),
    PRECAUTIONS(R.string.product_details_precautions),
    SECURITY(R.string.product_details_security),
}
