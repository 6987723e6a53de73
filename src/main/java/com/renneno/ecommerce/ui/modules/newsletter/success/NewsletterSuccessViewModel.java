/*
 * Reads once from app preferences whether the newsletter subscription flag is set.
 */
package com.renneno.ecommerce.ui.modules.newsletter.success;

import com.renneno.ecommerce.ui.base.BaseRxViewModel;

import java.lang.Boolean;

import app.cart5.AppPreferences;

public final class NewsletterSuccessViewModel extends BaseRxViewModel {
    public final boolean newsletterSubscribed;

    public NewsletterSuccessViewModel(AppPreferences preferencesRepository) {
        super();
        // parseBoolean yields true only for "true" in any letter case; null or any other text
        // yields false.
        this.newsletterSubscribed = Boolean.parseBoolean(preferencesRepository.getNewsletterSubscribed());
    }
}
