package com.renneno.ecommerce.ui.modules.account.orders

import app.compose.wardrobe.WardrobeProductUiModel
import app.orders.OrdersMenuUiState
import app.util.PriceBindingAdapters
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.Wardrobe
import com.renneno.ecommerce.data.api.models.WardrobeItem
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.product.GetProductPricesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The products of the customer's orders (the wardrobe, GET /customers/me/orders/V3), each order's lines in turn. */
@Suppress("UNCHECKED_CAST")
suspend fun AccountRepository.getWardrobe(): Result<List<WardrobeItem>> = runCatching {
    (getUserPreferencesEcommerce() as List<Wardrobe>).flatMap { it.items.orEmpty() }
}

/** The customer's orders as the wardrobe's groups (GET /customers/me/orders/V3), each with its lines. */
@Suppress("UNCHECKED_CAST")
suspend fun AccountRepository.fetchFilteredData(): List<Wardrobe> = getUserPreferencesEcommerce() as List<Wardrobe>

/** A wardrobe line as a card: the product's name and image, the size ordered; the price comes with loadWardrobeProducts. */
fun WardrobeItem.toWardrobeProduct() = WardrobeProductUiModel(
    sku = sku.orEmpty(),
    name = product?.name.orEmpty(),
    price = null,
    imageUrl = product?.image?.url,
    isOutOfStock = stockStatus == StockStatus.OUT_OF_STOCK,
    quantity = quantity,
    size = options?.firstOrNull()?.value,
    isAvailable = product?.recommendedCategory != null,
)

/** Adds the products' prices to the cards shown and ends the loading. */
internal suspend fun loadWardrobeProducts(
    accountRepository: AccountRepository,
    getProductPricesUseCase: GetProductPricesUseCase,
    uiState: StateFlow<OrdersMenuUiState>,
    state: MutableStateFlow<OrdersMenuUiState>,
) {
    try {
        val products = accountRepository.getWardrobe().getOrNull().orEmpty().associateBy { it.sku }
        val priced = uiState.value.wardrobeProducts?.map { card ->
            val product = products[card.sku]?.product
            card.copy(price = product?.let { PriceBindingAdapters.priceText(getProductPricesUseCase.getPrices(it), it.isPromoAllowed) })
        }
        state.update { it.copy(wardrobeProducts = priced) }
    } finally {
        state.update { it.copy(isLoading = false) }
    }
}
