package com.renneno.ecommerce.data.api.enums

/**
 * The payment methods the checkout treats apart, by the cart's payment code: a method with a bank selector opens the
 * bank list first. The overview's placed order goes on to the success screen where `requiresRedirect` is set (cash on
 * delivery, nothing to pay now) and to the order payment screen (the provider's page) otherwise, as its comment says
 * of an unknown code. An express-only method is paid only through its provider's express checkout (the payment
 * error screen's recoverable text).
 */
enum class PaymentMethodType(val code: String, val hasBankSelector: Boolean, val requiresRedirect: Boolean, val expressOnly: Boolean = false) {
    CashOnDelivery("cashondelivery", false, true),
    PayU("payu_gateway", true, false),
    Paypal("paypal_express", false, false, expressOnly = true),
    PAYPO("paypo_gateway", false, false),
    ;

    companion object {
        fun findPaymentMethodTypeByCode(code: String?): PaymentMethodType? = entries.find { it.code == code }

        fun fromCode(code: String?): PaymentMethodType? = findPaymentMethodTypeByCode(code)
    }
}
