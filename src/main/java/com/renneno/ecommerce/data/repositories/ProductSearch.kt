package com.renneno.ecommerce.data.repositories

import app.filter.buildFilterQuery
import app.filter.toSortQuery
import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.models.SortOption
import io.reactivex.rxjava3.core.Single

/** One page (20) of the search's products for a phrase, filtered and sorted as getSearchIntentClarification asks. */
fun ProductRepository.searchProducts(query: String, page: Int, filters: List<FilterOption>, sorts: List<SortOption>): Single<ProductResult> =
    flareonService.searchProducts(
        mapOf("pattern" to query, "page" to page, "top" to 20, "filter" to filters.buildFilterQuery(), "orderby" to sorts.toSortQuery())
    ).map { it.data ?: throw IllegalArgumentException("No product data found") }
