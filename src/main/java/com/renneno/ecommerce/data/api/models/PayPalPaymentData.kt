/*
 * Serializable bundle of an express token, a payment method and an agreement list, compared and
 * hashed by all three.
 */
package com.renneno.ecommerce.data.api.models

import java.io.Serializable

class PayPalPaymentData(
    val expressToken: PayPalExpressToken,
    val paymentMethod: PaymentMethod,
    val agreements: List<*>,
): Serializable {

    /**
     * Equality uses the same three fields as hashCode, so equal objects hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayPalPaymentData) return false
        return expressToken == other.expressToken &&
            paymentMethod == other.paymentMethod &&
            agreements == other.agreements
    }

    // The always-null comment slot contributes 0, hence 31 * 31
    override fun hashCode(): Int =
        (expressToken.hashCode() * 31 + paymentMethod.hashCode()) * 961 + agreements.hashCode()

    /**
     * The printed comment field is always null, since no such property exists in this class.
     */
    override fun toString(): String =
        "PayPalPaymentData(expressToken=$expressToken, paymentMethod=$paymentMethod, comment=null, agreements=$agreements)"
}
