package com.renneno.ecommerce.ui.modules.taxonomy.category

/** Row kinds of a Categories page, in the order of ProductFiltersAdapter's taxonomy branches. */
enum class TaxonomyCategoryListItemType {
    HEADER,
    SPACER,
    CATEGORY,
    CATEGORY_SUB,
    APPSTORIES,
}
