/*
 * Loads an order and the store's personalization-product SKU in parallel, then builds the UI state
 * for one package of that order. The order's items are narrowed to the selected shipment. The
 * personalization line is split out of the product list and shown on its own. Each remaining item
 * becomes an OrderProductUiModel with formatted prices. Any failure goes to handleError, and the
 * loading flag is cleared at the end.
 */
package com.renneno.ecommerce.ui.modules.account.orders.products

import app.analytics3.PriceFormatter
import app.util.PriceBindingAdapters
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.OrderItem
import com.renneno.ecommerce.data.api.models.ProductPersonalizationOptionKind
import com.renneno.ecommerce.data.models.ProductPrices
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import order.OrderPersonalizationProductUiModel
import order.OrderProductUiModel

suspend fun OrderProductsViewModel.loadDataBlock() {
    try {
        coroutineScope {
            val argsSnapshot = args
            // Both requests run at the same time inside coroutineScope; if either throws, the
            // scope cancels the other and the exception reaches the catch below.
            val orderDeferred = async { getOrder() }
            val tokenDeferred = async {
                storeRepository.getStoreConfig().personalizationProduct?.sku
            }
            val order = orderDeferred.await()
            this@loadDataBlock.order = order
            cachedToken = tokenDeferred.await()

            val packages = order.shipments
            val orderItems: List<OrderItem>? = order.items
            // An order with no shipments counts as one package, so zero shipments gives a title of
            // 1/1 and three shipments give n/3.
            val numberOfPackages = if (packages.isNotEmpty()) packages.count() else 1

            // MutableStateFlow.update may rerun this lambda if the state changes concurrently, so
            // all the mapping below can run more than once.
            uiState.update { state ->
                // Items of the selected package, or all items when the order has no shipments
                val currentPackageOrderItems = if (packages.isNotEmpty()) {
                    // An out-of-range packageNumber yields null and so an empty product list;
                    // package items whose SKU matches no order item are dropped.
                    packages.getOrNull(argsSnapshot.packageNumber)?.items?.mapNotNull { packageItem ->
                        orderItems?.find { it.sku == packageItem.productSku }
                    }
                } else {
                    orderItems
                }

                val products = currentPackageOrderItems?.takeIf { it.isNotEmpty() }?.let { items ->
                    items.filter {
                        // The personalization line is removed here and reported separately as
                        // personalizationProduct.
                        it.sku != cachedToken
                    }.map {
                        val customOptions = it.customizableOptions
                        val priceInclTax = it.priceInclTax
                        val product = it.product
                        val personalizationName =
                            customOptions?.find { it.code == ProductPersonalizationOptionKind.NAME }?.value
                        val personalizationNumber =
                            customOptions?.find { it.code == ProductPersonalizationOptionKind.NUMBER }?.value
                        val id = it.sku
                        val name = product?.name ?: it.name ?: ""
                        val thumbnail =
                            product?.thumbnail?.url ?: product?.appImage?.url
                            ?: product?.smallImage?.url
                        val isBag = product?.isBag == true
                        val isOutOfStock = it.stockStatus == StockStatus.OUT_OF_STOCK
                        // True when the product is missing or has no categories and no
                        // productFromElastic is set; it is shown as isUnavailable.
                        val isFetched =
                            product?.categories?.isNullOrEmpty() != false && it.productFromElastic == null
                        // Offline orders and items without a product fall back to the item's
                        // tax-inclusive price alone.
                        val prices = if (!isOfflineOrder && product != null) {
                            getProductPricesUseCase.getPrices(product, priceInclTax)
                        } else {
                            ProductPrices(priceInclTax, null, null, false)
                        }
                        val priceText =
                            PriceBindingAdapters.priceText(
                                prices,
                                isPromoAllowed = product?.isPromoAllowed == true
                            )
                        val previousPrice = product?.let {
                            val price = PriceFormatter.regularPrice(it)?.value ?: 0f
                            val actualPrice = PriceFormatter.minimalPrice(it)?.value ?: 0f
                            val omnibusPrice = PriceFormatter.omnibusPrice(it)?.value
                            // The omnibus price is shown only for a real discount: regular 100,
                            // minimal 80 and omnibus 90 give the formatted 90. A missing regular
                            // price counts as 0, so nothing is shown.
                            if (actualPrice < price && omnibusPrice != null && it.isPromoAllowed) {
                                PriceFormatter.omnibusPrice(it)
                            } else {
                                null
                            }
                        }?.let {
                            PriceFormatter.format(it)
                        }
                        val quantity = it.quantity
                        // The first option's value, if any, fills the size field.
                        val pickupLocationCode = it.options?.firstOrNull()?.value
                        OrderProductUiModel(
                            sku = id,
                            name = name,
                            imageUrl = thumbnail,
                            isBag = isBag,
                            isOutOfStock = isOutOfStock,
                            isUnavailable = isFetched,
                            price = priceText,
                            omnibusPrice = previousPrice,
                            quantity = quantity,
                            size = pickupLocationCode,
                            personalizationText = personalizationName,
                            personalizationNumber = personalizationNumber
                        )
                    }
                }.orEmpty()

                // Looked up among all order items, not only the selected package, so it appears on
                // every package page; a missing price gives empty text.
                val personalizationProduct = orderItems?.find { it.sku == cachedToken }?.let {
                    val priceText = it.priceInclTax?.let { price -> PriceFormatter.format(price) } ?: ""
                    OrderPersonalizationProductUiModel(
                        price = priceText,
                        quantity = it.quantity
                    )
                }
                // packageNumber is zero-based, so package 0 of 3 shows 1/3.
                state.copy(
                    packageTitle = "${argsSnapshot.packageNumber + 1}/$numberOfPackages",
                    products = products,
                    personalizationProduct = personalizationProduct
                )
            }
        }
    } catch (e: Exception) {
        handleError(e)
    } finally {
        uiState.update { it.copy(isLoading = false) }
    }
}
