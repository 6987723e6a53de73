package com.renneno.ecommerce.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.EventLiveData
import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.models.BlogPost
import kotlinx.coroutines.rx3.await
import pl.com.renneno.ecommerce.R

/**
 * The blog's posts by page number from 1, of the categories given (all without): a failed page goes to onError, and
 * the last page's end is told on onLastPageEnd (as the message to show).
 */
class BlogPostsPagingSource(
    private val api: RenneNoApi,
    private val userKind: String,
    private val categoryIds: List<Int>?,
    private val onError: (Throwable) -> Unit,
    private val onLastPageEnd: EventLiveData<Int>,
) : PagingSource<Int, BlogPost>() {

    override fun getRefreshKey(state: PagingState<Int, BlogPost>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BlogPost> = try {
        val page = params.key ?: 1
        val response = api.getBlogPosts(false, false, page, params.loadSize.coerceAtMost(PAGE_SIZE), userKind, categoryIds).await()
        val last = page >= response.meta.pagination.pages
        if (last && page > 1) onLastPageEnd.postEvent(R.string.blog_last_page)
        LoadResult.Page(response.landingPages, if (page == 1) null else page - 1, if (last) null else page + 1)
    } catch (e: Exception) {
        onError(e)
        LoadResult.Error(e)
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
