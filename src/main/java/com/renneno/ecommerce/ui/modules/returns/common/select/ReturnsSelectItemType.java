package com.renneno.ecommerce.ui.modules.returns.common.select;

/**
 * Row kinds in the returns selection list: a header or an item.
 */
public enum ReturnsSelectItemType {
    HEADER,
    ITEM
}
