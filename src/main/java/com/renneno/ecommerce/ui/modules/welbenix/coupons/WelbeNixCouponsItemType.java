/*
 * Three row kinds for a coupons list: empty, address header, address.
 */
package com.renneno.ecommerce.ui.modules.welbenix.coupons;

public enum WelbeNixCouponsItemType {
    EMPTY,
    ADDRESS_HEADER,
    ADDRESS,
}
