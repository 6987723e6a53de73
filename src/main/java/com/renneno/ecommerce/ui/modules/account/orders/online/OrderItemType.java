package com.renneno.ecommerce.ui.modules.account.orders.online;

/**
 * Two plain constants, HEADER and ORDER, declared in that ordinal order.
 */
public enum OrderItemType {
    HEADER,
    ORDER
}
