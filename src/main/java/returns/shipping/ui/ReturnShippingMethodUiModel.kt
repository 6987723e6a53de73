/*
 * Pairs a return shipping method type with the name shown for it.
 */
package returns.shipping.ui

import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType

data class ReturnShippingMethodUiModel (
    val type: RmaShippingMethodType,
    val name: String
)
