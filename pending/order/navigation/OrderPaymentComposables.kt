/*
 * Holds three content wrappers that are built once, when the object is first used, plus two
 * constants equal to 0. create only packs a payment source and an optional request into
 * ActionOrderListToOrderPayment.
 */
package order.navigation

import androidx.compose.runtime.internal.a_2

import availability.AvailabilityContentLambda

import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource

import app.ralveto.ItemContentLambda

object OrderPaymentComposables {
    val headerContent: a_2 = a_2(ItemContentLambda(7), -228788721, false)
    val itemContent: a_2 = a_2(ItemContentLambda(8), -1318492753, false)
    val footerContent: a_2 = a_2(AvailabilityContentLambda(5), -527430081, false)
    const val PAYMENT_ITEM_ID: Int = 0
    const val PAYMENT_PAGE_ID: Int = 0
    fun create(paymentSource: OrderPaymentSource, request: PaymentRequest?): ActionOrderListToOrderPayment
            = ActionOrderListToOrderPayment(paymentSource, request)
}
