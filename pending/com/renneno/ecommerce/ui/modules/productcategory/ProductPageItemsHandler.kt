/*
 * Logs one Firebase view-item-list event for a batch of product list items. Each batch gets one
 * event, carrying a list name and id and one nested bundle per item that has a product.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import productlist.ProductListItem

internal class ProductPageItemsHandler(private val viewModel: ProductCategoryViewModel) {
    suspend operator fun invoke(items: List<ProductListItem>) {
        viewModel.analytics.tracker.firebaseAnalytics().logEvent(
            FirebaseAnalytics.Event.VIEW_ITEM_LIST,
            Bundle().apply {
                // A missing list name is sent as an empty string.
                putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, viewModel.args.listName ?: "")
                // The list id falls back in order: category name, then pageLoader's value, then
                // listId, then an empty string.
                putString(
                    FirebaseAnalytics.Param.ITEM_LIST_ID,
                    viewModel.args.category?.name ?: viewModel.pageLoader.value
                    ?: viewModel.listId ?: "",
                )
                // Items without a product are skipped, so a batch of 20 can yield fewer entries.
                putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    items
                        .mapNotNull { it.product }
                        .map {
                            Bundle().apply {
                                // Missing fields get fixed defaults. A product with no id and no
                                // categories is sent with id "-1" and category 0, and a missing
                                // price becomes 0.
                                putString(
                                    FirebaseAnalytics.Param.ITEM_ID,
                                    it.id?.toString() ?: "-1",
                                )
                                putString(FirebaseAnalytics.Param.ITEM_NAME, it.name)
                                putInt(
                                    FirebaseAnalytics.Param.ITEM_CATEGORY,
                                    it.categories?.firstOrNull()?.id ?: 0,
                                )
                                putFloat(
                                    FirebaseAnalytics.Param.PRICE,
                                    it.price?.amount?.price?.value
                                        ?: 0f,
                                )
                            }
                        }.toTypedArray(),
                )
            },
        )
    }
}
