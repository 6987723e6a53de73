package com.renneno.ecommerce.ui.modules.cart.payment

import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.PaymentAdditionalData
import com.renneno.ecommerce.data.api.models.PaymentAgreement
import com.renneno.ecommerce.data.api.models.PaymentChannel
import com.renneno.ecommerce.data.api.models.PaymentLink
import com.renneno.ecommerce.data.api.models.PaymentMethod

/*
 * The older cart's payment fields that the payment step reads (declared nowhere; written from its callers), over this
 * version's cart: the chosen and offered methods, the invoice flag, the PayU links and dotpay channels.
 */

val Cart.paymentMethod: PaymentMethod get() = selectedPaymentMethod

val Cart.paymentMethods: List<PaymentMethod> get() = availablePaymentMethods

/** Whether the customer asks for an invoice with this method. */
val PaymentMethod.vatChecked: Boolean? get() = isInvoice

/** The PayU bank links (pay-by-links). */
val PaymentAdditionalData.links: List<PaymentLink>? get() = payByLinks

val PaymentAdditionalData.paypoAgreements: List<String>? get() = agreementsText

val PaymentAgreement.text: String get() = label

/** A link's id is its value, the one the cart keeps as payu_method. */
val PaymentLink.id: String get() = value

val PaymentLink.logo: String get() = brandImageUrl

val PaymentLink.bankCode: String get() = value

val PaymentChannel.bankCode: String? get() = id?.toString()
