package common

import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct

// The older product selection's state (declared nowhere; written from its view model).

/** An order line to pick, with the order's date; none is picked when loaded. */
data class RmaSelectableProduct(val order: RmaOrderProduct, val createdAt: String?, val isSelected: Boolean = false)

data class RmaSelectProductsState(
    val isLoading: Boolean = true,
    val canContinue: Boolean = false,
    val products: List<RmaSelectableProduct> = emptyList(),
)
