/*
 * Four kinds of account-screen rows, from loyalty card to logout.
 */
package com.renneno.ecommerce.ui.modules.account;

public enum AccountItemType {
    LOYALTY_CARD,
    HEADER,
    ITEM,
    LOGOUT
}
