package app.rma2

import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct

/** The return reason step's state: the product whose reason is asked, with the quantity being returned; null when none matches. */
data class ReturnReasonState(val product: RmaOrderProduct?)
