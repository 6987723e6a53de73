package com.renneno.ecommerce.ui.modules.product.card.reviews

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.reviews.ReviewUiModel
import app.reviews.ReviewsPagingSource
import com.renneno.ecommerce.data.repositories.ProductRepository

/**
 * The product's reviews page by page as the card's review rows (declared nowhere; written from ReviewsFlatMapLatest):
 * the build's [ReviewsPagingSource], each review mapped by [toUiModel].
 */
internal class ReviewsPagingSourceFactory(productRepository: ProductRepository, sku: String) : PagingSource<Int, ReviewUiModel>() {
    private val source = ReviewsPagingSource(productRepository, sku)

    override fun getRefreshKey(state: PagingState<Int, ReviewUiModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReviewUiModel> =
        when (val result = source.load(params)) {
            is LoadResult.Page -> LoadResult.Page(result.data.map { it.toUiModel() }, result.prevKey, result.nextKey)
            is LoadResult.Error -> LoadResult.Error(result.throwable)
            is LoadResult.Invalid -> LoadResult.Invalid()
        }
}
