package com.renneno.ecommerce.ui.modules.account.welbenix.coupons;

/**
 * Three plain constants, EMPTY, ADDRESS_HEADER and ADDRESS, holding no data.
 */
public enum WelbeNixCouponsItemType {
    EMPTY,
    ADDRESS_HEADER,
    ADDRESS
}
