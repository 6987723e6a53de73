/*
 * Hands the product to getPersonalization and returns its nullable personalization model without
 * changes.
 */
package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.data.api.models.Product
import app.navigation.PersonalizationUiModel

internal suspend inline fun ProductCardViewModel.personalizationAsync(product: Product): PersonalizationUiModel? =
    getPersonalization(product)
