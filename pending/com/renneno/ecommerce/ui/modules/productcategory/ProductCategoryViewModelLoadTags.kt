/*
 * Resolves a category id and fetches both its product tags and its taxonomy categories in a named
 * job. When the tag list is empty, tags built from the taxonomy are used instead. It then
 * publishes them and refreshes the category filter.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import kotlinx.coroutines.rx3.await
import util.getQueryParameters

internal fun ProductCategoryViewModel.loadTags() {
    launchJob("load_tags", true) {
        runCatching {
            // The category id from the current query wins over the one in the arguments
            val categoryId = productsQuery?.let { getQueryParameters(it)["categoryId"] }?.toIntOrNull()
                ?: args.category?.id
            val tags = productRepository.getProductCategoryTags(categoryId).await()
            // The taxonomy request is awaited even when the first request returned tags, so a
            // failure in either one sends the whole load to handleError.
            val taxonomyTags = buildTaxonomyTags(productRepository.getTaxonomyCategories(categoryId).await())
            tags.ifEmpty { taxonomyTags }
        }.onFailure {
            handleError(it)
        }.onSuccess { tags ->
            tags.firstOrNull()?.link?.let { lastQuery = it }
            tagsMutable.value = tags
            refreshCategoryFilter()
        }
    }
}
