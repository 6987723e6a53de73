/*
 * Pairs an order product with the quantity currently selected for return.
 */
package app.ui.rma2

import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct

data class ReturnSelectProductUiModel(
    val rmaOrderProduct: RmaOrderProduct,
    val selectedQuantity: Int
)
