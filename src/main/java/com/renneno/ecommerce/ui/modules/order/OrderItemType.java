/*
 * Lists the two row kinds of the order list, HEADER and ORDER.
 */
package com.renneno.ecommerce.ui.modules.order;

public enum OrderItemType {
    HEADER,
    ORDER,
}
