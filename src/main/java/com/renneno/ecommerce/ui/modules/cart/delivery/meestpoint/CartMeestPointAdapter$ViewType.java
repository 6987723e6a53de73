/*
 * Meest point view types, an item view and an empty view, in ordinal order.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.meestpoint;

public enum CartMeestPointAdapter$ViewType {
        ITEM_VIEW,
        EMPTY_VIEW
    }
