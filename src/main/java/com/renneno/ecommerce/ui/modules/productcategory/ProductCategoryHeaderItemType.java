/*
 * Kinds of header items shown above a product category list.
 */
package com.renneno.ecommerce.ui.modules.productcategory;

public enum ProductCategoryHeaderItemType {
    BANNER,
    FILTERS
}
