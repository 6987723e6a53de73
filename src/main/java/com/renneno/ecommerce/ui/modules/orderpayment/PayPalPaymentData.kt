/*
 * Groups a PayPal express token, a payment method, an optional comment and agreement strings into
 * one Serializable value. Serializing it also requires the token and method types to be
 * serializable.
 */
package com.renneno.ecommerce.ui.modules.orderpayment

import com.renneno.ecommerce.data.api.models.PayPalExpressToken
import com.renneno.ecommerce.data.api.models.PaymentMethod
import java.io.Serializable

data class PayPalPaymentData(
    val expressToken: PayPalExpressToken,
    val paymentMethod: PaymentMethod,
    val comment: String?,
    val agreements: List<String>,
) : Serializable
