/*
 * Names six kinds of cookie agreement as plain enum constants.
 */
package com.renneno.ecommerce.ui.modules.cookies;

public enum CookieAgreementType {
    ANALYTICS_STORAGE,
    AD_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION_SIGNALS,
    FACEBOOK_CAPI,
    SWITCH_ALL,
}
