package com.renneno.ecommerce.data.api.enums

/**
 * The payment methods the checkout treats apart, by the cart's payment code: a method with a bank selector opens the
 * bank list first; one that requires a redirect is paid at the provider before the order's success screen.
 */
enum class PaymentMethodType(val code: String, val hasBankSelector: Boolean, val requiresRedirect: Boolean) {
    CashOnDelivery("cashondelivery", false, true),
    PayU("payu", true, false),
    Paypal("paypal_express", false, false),
    PAYPO("paypo", false, false),
    ;

    companion object {
        fun findPaymentMethodTypeByCode(code: String?): PaymentMethodType? = entries.find { it.code == code }

        fun fromCode(code: String?): PaymentMethodType? = findPaymentMethodTypeByCode(code)
    }
}
