package com.renneno.ecommerce.ui.modules.account.welbenix.howto;

/**
 * Five plain constants from HEADER to CONTENT, ordinals zero through four.
 */
public enum WelbeNixHowToType {
    HEADER,
    INSTRUCTION,
    ADDRESS_HEADER,
    ADDRESS,
    CONTENT
}
