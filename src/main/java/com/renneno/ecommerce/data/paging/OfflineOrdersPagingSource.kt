/*
 * Each load asks the repository for one page of pageSize orders for cardCode. The page number and
 * the result size alone decide the neighbouring keys, so nothing is kept between loads.
 */
package com.renneno.ecommerce.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.api.models.Order as CardOrder

/**
 * Loads loyalty-card orders by page number starting at 1, paging in both directions.
 */
class OfflineOrdersPagingSource(
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val cardCode: String,
) : PagingSource<Int, CardOrder>() {

    private val pageSize = 20

    override fun getRefreshKey(state: PagingState<Int, CardOrder>): Int? {
        // With no anchor position the refresh key is null, and load restarts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The anchor page is prevKey + 1, or nextKey - 1 when it is the first page.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CardOrder> {
        return try {
            val thisPageNumber = params.key ?: 1
            val response: List<CardOrder> =
                loyaltyCardRepository.getOrders(cardCode, thisPageNumber, pageSize)
            LoadResult.Page(
                data = response,
                prevKey = if (thisPageNumber > 1) thisPageNumber - 1 else null,
                nextKey = if (response.size < pageSize) null else thisPageNumber + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
