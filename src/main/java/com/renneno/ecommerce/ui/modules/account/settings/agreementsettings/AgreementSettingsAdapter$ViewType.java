/*
 * Defines two agreement settings view types, with the item type at ordinal 0.
 */
package com.renneno.ecommerce.ui.modules.account.settings.agreementsettings;

public enum AgreementSettingsAdapter$ViewType {
        AGREEMENT_SETTINGS_ITEM,
        AGREEMENT_SETTINGS_RIGHTS
    }
