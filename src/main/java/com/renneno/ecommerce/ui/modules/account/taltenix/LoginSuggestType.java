package com.renneno.ecommerce.ui.modules.account.taltenix;

/**
 * Two plain constants, ACCOUNT and CART, with no fields or behavior.
 */
public enum LoginSuggestType {
    ACCOUNT,
    CART
}
