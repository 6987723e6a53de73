/*
 * Lists the eight row kinds shown in the order details list.
 */
package com.renneno.ecommerce.ui.modules.orderdetails;

public enum OrderDetailsItemType {
    STATUS,
    TRACKING,
    PAYMENT,
    DELIVERY,
    PRODUCT,
    PRICE,
    HEADER,
    DOCUMENT
}
