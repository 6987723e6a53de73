/*
 * Runs the products use case with the arguments and current query, and reports failures to
 * handleError. On success it stores the returned query, pushes products and filters into the UI
 * state, then reloads dependent content and tracks the filter.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import xp.c_2

internal suspend fun ProductCategoryViewModel.loadFilteredProducts() {
    runCatching {
        productsUseCase.execute(args, productsQuery)
    }.onFailure {
        handleError(it)
    }.onSuccess { (query, products, filters) ->
        productsQuery = query
        c_2.a.f("Product category query link: $query")
        lastQuery = query
        updateUI(filterState.copy(filterOptions = filters, products = products))
        refresh()
        // Runs after productsQuery is updated, because loadTags reads the category id from that
        // query.
        loadTags()
        loadMiniBanner()
        val category = args.category
        tracker.categoryFilter(category?.link, category, productsQuery)
    }
}
