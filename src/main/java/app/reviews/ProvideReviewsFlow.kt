package app.reviews

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renneno.ecommerce.data.api.models.Review
import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlinx.coroutines.flow.Flow

/** The product's reviews, page by page (written from its caller, ProductReviewsViewModel). */
fun provideReviewsFlow(productRepository: ProductRepository, sku: String): Flow<PagingData<Review>> =
    Pager(PagingConfig(20)) { ReviewsPagingSource(productRepository, sku) }.flow

/** The product's reviews by page number from 1, up to the last page the answer names. */
class ReviewsPagingSource(
    private val productRepository: ProductRepository,
    private val sku: String,
) : PagingSource<Int, Review>() {

    override fun getRefreshKey(state: PagingState<Int, Review>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Review> = try {
        val page = params.key ?: 1
        val result = productRepository.getReviews(sku, page)
        LoadResult.Page(result.items, if (page == 1) null else page - 1, if (page >= result.pageInfo.totalPages) null else page + 1)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
