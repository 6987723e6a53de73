/*
 * Pairs an optional payment link and channel with the listener that receives both when tapped.
 */
package app.cart4

import com.renneno.ecommerce.data.api.models.PaymentChannel
import com.renneno.ecommerce.data.api.models.PaymentLink

data class CartBankItem(
    val link: PaymentLink?,
    val channel: PaymentChannel?,
    val onPaymentLinkClickListener: (PaymentLink?, PaymentChannel?) -> Unit,
)
