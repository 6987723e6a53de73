/*
 * Two return view choices after adding to cart: NAV_VALUE and SNACK_BAR_VALUE.
 */
package com.renneno.ecommerce.ui.modules.product.items;

public enum AddedToCartReturnViewType {
    NAV_VALUE,
    SNACK_BAR_VALUE,
}
