/*
 * Pairs a PaymentMethod with a bank-required flag plus optional icon and bank details.
 */
package app.cart2

import com.renneno.ecommerce.data.api.models.PaymentMethod

data class CartOverviewPaymentMethod(
    val method: PaymentMethod,
    val isBankRequired: Boolean,
    val iconRes: Int?,
    val selectedBankName: String?,
    val selectedBankIcon: String?,
)
