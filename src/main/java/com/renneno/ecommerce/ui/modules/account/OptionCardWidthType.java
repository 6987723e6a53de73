package com.renneno.ecommerce.ui.modules.account;

/**
 * Two plain constants, FULL_WIDTH and HALF_WIDTH, carrying no data or behavior.
 */
public enum OptionCardWidthType {
    FULL_WIDTH,
    HALF_WIDTH,
}
