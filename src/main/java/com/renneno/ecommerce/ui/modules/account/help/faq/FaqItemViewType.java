package com.renneno.ecommerce.ui.modules.account.help.faq;

/**
 * Two plain constants, TITLE then CATEGORY, with no fields or methods.
 */
public enum FaqItemViewType {
    TITLE,
    CATEGORY
}
