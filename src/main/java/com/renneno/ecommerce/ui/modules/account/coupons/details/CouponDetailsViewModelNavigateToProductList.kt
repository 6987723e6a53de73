/*
 * Turns the promotional activity from the navigation arguments into a product-list search query
 * and navigates there. Any failure goes to handleCoroutineException instead of navigating.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.details

import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import kotlinx.coroutines.flow.update
import directions.ProductListNavDirections as ProductListDirections

internal suspend fun CouponDetailsViewModel.navigateToProductList() {
    try {
        try {
            val activity = requireNotNull(navArgs.promotionalActivity) {
                "Activity is null"
            }
            // Type and allowed lists come from the repository's current activity matched by id,
            // not from the navigation arguments.
            val activityCurrent = loyaltyProgramRepository.getPromotionalActivities().find {
                it.id == activity.id
            } ?: error("Activity not found")
            // Example: a products type with skus A1 and B2 gives
            // "allowed_skus=A1&allowed_skus=B2". A category type with ids 5 and 7 gives
            // "category=5&category=7".
            val searchParameters = when (activityCurrent.type) {
                PromotionalActivityType.PRODUCTS_PER_ITEM,
                PromotionalActivityType.PRODUCTS_ONLY_ONCE -> {
                    val skus = activityCurrent.allowedSkus
                    // A null or empty list throws here, so nothing is posted.
                    require(!skus.isNullOrEmpty()) { "No activity skus" }
                    skus.joinToString("&") { id -> "allowed_skus=$id" }
                }

                PromotionalActivityType.CATEGORY_PER_ITEM,
                PromotionalActivityType.CATEGORY_ONLY_ONCE -> {
                    val categories = activityCurrent.allowedCategoryIds
                    require(!categories.isNullOrEmpty()) { "No activity categories" }
                    categories.joinToString("&") { id -> "category=$id" }
                }

                else -> {
                    // Any other activity type throws and does not navigate.
                    error("Wrong activity type")
                }
            }
            postCommand(
                ProductListDirections.actionGlobalToProductList(
                    searchQuery = searchParameters
                )
            )
        } catch (e: Exception) {
            handleCoroutineException(e)
        }
    } finally {
        // In finally, so loading clears on every path.
        uiStateFlow.update {
            it.copy(isLoading = false)
        }
    }
}
