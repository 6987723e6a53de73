/*
 * Declares eight fixed constants that name the kinds of product filter items.
 */
package com.renneno.ecommerce.ui.modules.productcategory;

public enum ProductFilterItemType {
    MY_PREFERENCES_FILTERS,
    EMPTY,
    SECTION_HEADER,
    ITEM_LABEL_FILTER,
    ITEM_SIZE,
    ITEM_LABEL_SORT,
    ITEM_COLOR,
    ITEM_PRICE
}
