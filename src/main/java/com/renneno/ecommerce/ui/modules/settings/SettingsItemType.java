/*
 * Distinguishes the two kinds of settings rows: headers and items.
 */
package com.renneno.ecommerce.ui.modules.settings;

public enum SettingsItemType {
    HEADER, ITEM;
}
