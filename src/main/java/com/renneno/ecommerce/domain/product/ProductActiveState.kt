package com.renneno.ecommerce.domain.product

import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.Product

/** A recommended product with whether it can still be bought (written from YouMayAlsoLikeProductsFlowCollector's calls). */
data class ProductActiveState(val product: Product, val isActive: Boolean)

/** The product with its active state: active unless it is out of stock. */
fun Product.asActiveState(): ProductActiveState = ProductActiveState(this, stockStatus != StockStatus.OUT_OF_STOCK)
