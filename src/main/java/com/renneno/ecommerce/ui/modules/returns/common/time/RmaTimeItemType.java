package com.renneno.ecommerce.ui.modules.returns.common.time;

/**
 * Row kinds in the return time list: an item or an error.
 */
public enum RmaTimeItemType {
    ITEM,
    ERROR
}
