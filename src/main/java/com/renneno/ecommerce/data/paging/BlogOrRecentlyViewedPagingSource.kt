/*
 * One PagingSource serves two feeds, chosen by which public constructor built it, and stores its
 * inputs in untyped fields that load casts back. Keys are 1-based page numbers, and paging only
 * moves forward because prevKey is always null. Any exception thrown while loading is returned as
 * LoadResult.Error.
 */
package com.renneno.ecommerce.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.renneno.ecommerce.data.repositories.ProductRepository
import app.network.api.RenneNoApi as BlogService
import kotlinx.coroutines.rx3.await

/**
 * Pages blog posts when [kind] is 0 and recently viewed products when [kind] is 1.
 */
class BlogOrRecentlyViewedPagingSource<T : Any> private constructor(
    private val kind: Int,
    private val name: String,
    private val data: Any,
    private val extra: Any
) : PagingSource<Int, T>() {

    constructor(userKind: String, selectedTagIds: List<*>, goodylabsService: BlogService) : this(
        kind = 0,
        name = userKind,
        data = selectedTagIds,
        extra = goodylabsService,
    )

    /**
     * The set lives as long as this instance, so duplicates are dropped across every load it
     * serves. The name is passed to the repository as the list name.
     */
    constructor(productRepository: ProductRepository): this(
        kind = 1,
        name = "Lista \u017cycze\u0144",
        data = productRepository,
        extra = LinkedHashSet<String>(),
    )

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let {
            // Because prevKey is always null, this falls back to nextKey minus one. For example,
            // an anchor in a page whose nextKey is 4 refreshes from page 3.
            state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, T> {
        return try {
            // The first load has no key and starts at page 1.
            val nextPage: Int = params.key ?: 1
            when (kind) {
                1 -> {
                    val result = (data as ProductRepository).getRecentlyViewedProducts(name, nextPage)
                    @Suppress("UNCHECKED_CAST")
                    val seen = extra as LinkedHashSet<String>
                    // Skip products already delivered by an earlier page
                    @Suppress("UNCHECKED_CAST")
                    val newContent = result.items.filterTo(ArrayList()) { seen.add(it.sku) } as List<T>
                    // nextKey follows the unfiltered items, so a page whose items were all already
                    // seen comes back empty but still advances. Paging stops only when the
                    // repository returns no items.
                    LoadResult.Page(
                        data = newContent,
                        prevKey = null,
                        nextKey = if (result.items.isEmpty()) null else nextPage + 1
                    )
                }
                else -> {
                    // An empty tag list is sent as null, and loadSize is the page size.
                    val response = (extra as BlogService).getBlogPosts(
                        true,
                        true,
                        nextPage,
                        params.loadSize,
                        name,
                        (data as List<Int>).takeIf { it.isNotEmpty() }
                    ).await()
                    // For example, currentPage 3 of 3 pages yields a null nextKey and ends paging.
                    LoadResult.Page(
                        data = response.landingPages as List<T>,
                        prevKey = null,
                        nextKey = if (response.meta.pagination.currentPage < response.meta.pagination.pages) nextPage + 1 else null
                    )
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
