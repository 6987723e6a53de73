package com.renneno.ecommerce.ui.modules.returns.list;

/**
 * Row kinds in the returns list: a header or an item.
 */
public enum ReturnsListItemType {
    HEADER,
    ITEM
}
