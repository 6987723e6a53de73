/*
 * Logs analytics for one chunk of listed products: a view-item-list event for every chunk, plus
 * search and select-promotion events once when a chunk led by a promoted product arrives.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import kotlin.jvm.internal.Ref
import parcel.ProductHolder

private fun ProductListingViewModel.collectAnalyticsProductResult(
    result: Pair<String?, List<ProductHolder>>,
    promotionLogged: Ref.BooleanRef
) {
    // An empty chunk also counts as a first page because a missing position defaults to 1, which
    // re-arms promotion logging.
    val isFirstPage = (result.second.firstOrNull()?.position ?: 1) == 1

    if (isFirstPage) promotionLogged.element = false

    analytics.logViewItemList(
        updatedResultsCount = result.second.firstOrNull()?.position ?: 1,
        itemListId = result.first ?: (screenArgs.destinationPath ?: lastQuery),
        itemListName = lastQuery,
        products = result.second
    )

    if (!promotionLogged.element && result.second.firstOrNull()?.promotion != null) {
        analytics.logSearchViewItemList(
            query = lastQuery,
            products = result.second
        )
        screenArgs.selectPromotionEventData?.let {
            analytics.logSelectPromotion(it, result.second)
        }
        promotionLogged.element = true
    }
}
