package com.renneno.ecommerce.ui.modules.taxonomy;

/**
 * Row kinds on the taxonomy screen: history, suggestions, carousels, spacer, empty state.
 */
public enum TaxonomyItemType {
    HISTORY_HEADER,
    HISTORY_ITEM,
    SUGGESTION_HEADER,
    SUGGESTION_ITEM,
    SPACER,
    EMPTY,
    CAROUSEL_SMALL,
    CAROUSEL_LARGE,
    ANALYTICS_SUGGESTIONS
}
