package com.renneno.ecommerce.ui.modules.newsletter.success;

import com.renneno.ecommerce.ui.base.BaseViewModel2;

import io.TextBlankKt;

import x6.PreferencesRepository;

public final class NewsletterSuccessViewModel extends BaseViewModel2 {
    public final boolean newsletterSubscribed;

    /**
     * Read once at construction; later preference changes are not reflected.
     */
    public NewsletterSuccessViewModel(PreferencesRepository preferencesRepository) {
        super();
        this.newsletterSubscribed = TextBlankKt.toBoolean(preferencesRepository.getNewsletterSubscribed());
    }
}
