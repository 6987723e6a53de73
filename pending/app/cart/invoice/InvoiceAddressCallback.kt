/*
 * Builds fragment callbacks that ignore their argument and only trigger a side effect.
 */
package app.cart.invoice

import android.os.Bundle
import app.util.setFragmentResult
import app.util2.applyDimensions
import com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress.CartInvoiceAddressFragment

/**
 * Sends Bundle.EMPTY under the invoice payment key, whatever Unit arrives.
 */
private fun CartInvoiceAddressFragment.invoiceAddressCallback(): (Unit) -> Unit = {
    setFragmentResult(
        "cart_payment_invoice_key",
        Bundle.EMPTY
    )
}

/**
 * The Boolean is unused, and nothing happens when appContext is null.
 */
private fun CartInvoiceAddressFragment.typeCallback(): (Boolean) -> Unit = {
    appContext?.applyDimensions()
}
