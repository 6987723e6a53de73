/*
 * Names seven cookie agreement kinds; ordinals follow declaration, so SWITCH_ALL is fifth, not
 * last.
 */
package com.renneno.ecommerce.ui.modules.cookies.details;

public enum CookieAgreementType {
    ANALYTICS_STORAGE,
    AD_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION_SIGNALS,
    FACEBOOK_CAPI,
    SWITCH_ALL,
    APPS_FLYER
}
