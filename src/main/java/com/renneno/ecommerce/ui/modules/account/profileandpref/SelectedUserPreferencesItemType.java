package com.renneno.ecommerce.ui.modules.account.profileandpref;

/**
 * Three plain constants, HEADER, ITEM and COLOR, carrying no extra data.
 */
public enum SelectedUserPreferencesItemType {
    HEADER,
    ITEM,
    COLOR
}
