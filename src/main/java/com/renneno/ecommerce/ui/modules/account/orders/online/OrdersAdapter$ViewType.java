/*
 * Lists four order view types; ORDER_EMPTY has ordinal 0, ORDER_HEADER ordinal 3.
 */
package com.renneno.ecommerce.ui.modules.account.orders.online;

public enum OrdersAdapter$ViewType {
    ORDER_EMPTY,
    ORDER_BESTSELLER,
    ORDER_ITEM,
    ORDER_HEADER
}
