/*
 * Maps each emitted set of selected tag ids to a fresh paged stream of blog posts.
 */
package com.renneno.ecommerce.ui.modules.blog

import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal fun BlogViewModel.blogPosts(selectedTags: Flow<Set<Int>>) =
    selectedTags.flatMapLatest { tagIds ->
        val selectedTagIds = tagIds.toList()
        // The posts source depends on whether a session token is present
        val source = if (screenRepository.userSession.token().isNotBlank()) "logged" else "anonymous"
        // flatMapLatest drops the previous pager on each new tag set, and the source is re-chosen
        // each time; pages hold 10 posts.
        Pager(PagingConfig(pageSize = 10)) {
            BlogPagingSource(screenRepository, source, selectedTagIds)
        }.flow
    }
