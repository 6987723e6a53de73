package com.renneno.ecommerce.ui.modules.account;

/**
 * Seven plain constants, ordered from NORMAL to FOOTER_ITEM, carrying no data.
 */
public enum OptionCardItemType {
    NORMAL,
    MY_PREFERENCES,
    HEADER,
    USERNAME_HEADER,
    LEFT_ALIGNED,
    LOGOUT_WITH_LOYALTY_CARD,
    FOOTER_ITEM,
}
