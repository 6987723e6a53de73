package com.renneno.ecommerce.ui.modules.product.listing.filter

/** Row kinds of the filter and sort lists, in the order of ProductFiltersAdapter's holder constants. */
enum class ProductFiltersItemType {
    MY_PREFERENCES_FILTERS,
    EMPTY,
    SECTION_HEADER,
    ITEM_LABEL_FILTER,
    ITEM_SIZE,
    ITEM_LABEL_SORT,
    ITEM_COLOR,
    ITEM_PRICE,
}
