/*
 * Turns a page URI and sort arguments into the parts a product listing needs: a query string from
 * the URL mapping's category filters, a sort list, and filter options from its non-category
 * filters. getDataFromArgs fetches the mapping through the repository's service and calls
 * buildSortOptions, then returns all three together as a Triple.
 */
package com.renneno.ecommerce.domain.product

import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.data.models.SortOption
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ProductRepository.SortType
import kotlinx.coroutines.rx3.await

class GetFiltersAndSortOptionsFromArgsAndQueryLinkUseCase(
    private val productRepository: ProductRepository,
) {
    /**
     * Only "price" paired with "ASC" or "DESC" adds an entry, so the list holds at most one item;
     * any other pair, including nulls, gives an empty list.
     */
    fun buildSortOptions(
        sortOption: String?,
        sortDirection: String?,
    ): MutableList<SortOption> {
        val sortOptionList = mutableListOf<SortOption>()

        when {
            sortOption == "price" && sortDirection == "ASC" -> {
                sortOptionList.add(SortOption(type = SortType.MIN_PRICE))
            }

            sortOption == "price" && sortDirection == "DESC" -> {
                sortOptionList.add(SortOption(type = SortType.MAX_PRICE))
            }
        }
        return sortOptionList
    }

    suspend fun getDataFromArgs(
        uri: String?,
        sortOption: String?,
        sortDirection: String?,
    ): Triple<String?, List<SortOption>, List<FilterOption>> {

        // A null uri is sent as an empty string, and a failure from the service propagates out of
        // this suspend call.
        val result = productRepository.flareonService.getUrlMapping(url = uri ?: "").await()

        // For example, category filters with params a=1 and b=2 give "a=1&b=2"; with no category
        // filters the string is empty.
        val queryLink =
            result.categoryFilters.joinToString("&") {
                "${it.filter.queryParam}=${it.filter.queryValue}"
            }

        val sortOptionList = buildSortOptions(sortOption, sortDirection)

        val filterOptionList = mutableListOf<FilterOption>()

        result.nonCategoryFilters.forEach {
            val readableLabel = it.readableLabel
            // The label drops "[]" and turns minPrice and maxPrice into snake case, so "color[]"
            // becomes "color" and "minPrice" becomes "min_price", while the slug keeps "minPrice".
            val label =
                it.filter.queryParam
                    .replace("[]", "")
                    .replace("minPrice", "min_price")
                    .replace("maxPrice", "max_price")
            val slug = it.filter.queryParam.replace("[]", "")
            // The cast throws ClassCastException if queryValue holds a non-null value that is not
            // a String.
            val valueString = it.filter.queryValue as String?

            filterOptionList.add(
                FilterOption(
                    readableLabel = readableLabel,
                    label = label,
                    valueString = valueString,
                    slug = slug,
                ),
            )
        }

        return Triple(queryLink, sortOptionList, filterOptionList)
    }
}
