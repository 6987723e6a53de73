package com.renneno.ecommerce.ui.modules.product.reviews;

/**
 * Two view kinds, HEADER and ITEM, for the reviews module.
 */
public enum ReviewViewType {
    HEADER,
    ITEM,
}
