/*
 * Holds the display data for an order's payment section, including optional invoice details, a
 * TextSource for the NIP line and a nullable PaymentAvailability for repayment.
 */
package app.account.orders

import androidx.annotation.DrawableRes
import app.orders.PaymentAvailability
import com.renneno.ecommerce.ui.common.utils.TextSource

data class OrderDetailsPaymentUiModel(
    val name: String,
    val isPayPo: Boolean,
    @DrawableRes val iconRes: Int,
    val invoicePersonName: String?,
    val invoiceCompany: String?,
    val invoiceAddress: String?,
    val invoiceNip: TextSource.StringResource,
    val repaymentStatus: PaymentAvailability?,
)
