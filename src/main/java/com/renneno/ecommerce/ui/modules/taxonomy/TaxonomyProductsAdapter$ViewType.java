package com.renneno.ecommerce.ui.modules.taxonomy;

/**
 * View types in the taxonomy product row: a product or "show all".
 */
public enum TaxonomyProductsAdapter$ViewType {
    PRODUCT, SHOW_ALL
}
