/*
 * Pairs an RMA order product with the quantity selected for it in the claim product list.
 */
package telnobex

import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct

data class ClaimSelectProductUiModel(
    val rmaOrderProduct: RmaOrderProduct,
    val selectedQuantity: Int,
)
