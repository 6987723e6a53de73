/*
 * Declares three coupon filter constants; their declaration order fixes each ordinal.
 */
package com.renneno.ecommerce.ui.modules.account.coupon;

public enum CouponsFilterType {
    AMOUNT,
    PERCENTAGE,
    OFFERS
}
