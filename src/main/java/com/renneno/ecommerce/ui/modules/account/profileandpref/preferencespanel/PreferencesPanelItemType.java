package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel;

/**
 * Seven plain constants from ICON to INPUT_TEXT, with ordinals zero through six.
 */
public enum PreferencesPanelItemType {
    ICON,
    LIST_HEADER,
    ITEM_HEADER,
    ITEM,
    DASHBOARD_ITEM,
    COLOR,
    INPUT_TEXT,
}
