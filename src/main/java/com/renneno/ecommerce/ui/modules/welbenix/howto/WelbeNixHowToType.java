package com.renneno.ecommerce.ui.modules.welbenix.howto;

/**
 * Section kinds on the how-to screen.
 */
public enum WelbeNixHowToType {
    HEADER,
    INSTRUCTION,
    ADDRESS_HEADER,
    ADDRESS,
    CONTENT;
}
