package com.renneno.ecommerce.ui.modules.cart.payment

import android.os.Bundle

/** The invoice choice sent back to the payment step under "cart_payment_invoice_key" (declared nowhere; written from its reader). */
data class InvoiceResult(val requestForInvoice: Boolean) {

    fun serialize(): Bundle = Bundle().apply { putBoolean(KEY_REQUEST_FOR_INVOICE, requestForInvoice) }

    companion object {
        private const val KEY_REQUEST_FOR_INVOICE = "requestForInvoice"

        fun deserialize(bundle: Bundle) = InvoiceResult(bundle.getBoolean(KEY_REQUEST_FOR_INVOICE))
    }
}
