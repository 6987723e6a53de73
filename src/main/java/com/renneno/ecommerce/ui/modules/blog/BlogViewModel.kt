/*
 * Holds the blog screen's state and its paged post stream. The selected tags in the state flow
 * drive pagedPosts: each distinct tag set starts a new repository query, and the result is cached
 * in the view model scope so collectors share it. Blog categories are requested through
 * launchInViewModelScope when the model is created and again from onInit.
 */
package com.renneno.ecommerce.ui.modules.blog

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.renneno.ecommerce.data.api.models.BlogPost
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.core.EventLiveData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.cart5.AppPreferences
import app.blog.ui.BlogUiState

@OptIn(ExperimentalCoroutinesApi::class)
class BlogViewModel(
    val screenRepository: ScreenRepository,
    val storeRepository: StoreRepository,
    preferencesRepository: AppPreferences,
) : BaseViewModel() {
    val hasNoPreferences = preferencesRepository.getAuthToken().isBlank()
    val _state = MutableStateFlow(BlogUiState(false, emptyList(), emptySet(), false))
    val state = _state.asStateFlow()
    /**
     * The same object is passed to every blog post query as onLastPageEnd.
     */
    val pagination = EventLiveData(0)

    /**
     * Only a change in selectedTags restarts the query, and flatMapLatest cancels the previous
     * one. Tags {"news", "tips"} become tagSlugs "news,tips". An empty set joins to "", which
     * becomes null, so no tag filter is sent.
     */
    val pagedPosts: Flow<PagingData<BlogPost>> =
        _state
            .map { it.selectedTags }
            .distinctUntilChanged()
            .flatMapLatest { selectedTags ->
                screenRepository.blogPosts(
                    tagSlugs = selectedTags.joinToString(",").takeIf { it.isNotEmpty() },
                    onError = { onPaginationError(it) },
                    onLastPageEnd = pagination,
                )
            }.cachedIn(viewModelScope)

    init {
        loadData()
    }

    /**
     * Both init and onInit call loadData, so categories are requested at construction and again
     * each time onInit runs.
     */
    override fun onInit() = loadData()

    private fun loadData() {
        // The request is launched under FETCH_BLOG_CATEGORIES_KEY, the constant defined in the
        // companion object.
        launchInViewModelScope(FETCH_BLOG_CATEGORIES_KEY, true) {
            screenRepository.blogCategories()
        }
    }

    companion object {
        private const val FETCH_BLOG_CATEGORIES_KEY = "fetch_blog_categories"
    }
}
