/*
 * Maps each blog UI event to a view-model reaction. Article clicks post a navigation command to
 * the details screen. Tag clicks toggle a tag in the selected set held in mutableState, and
 * ClearTags empties that set. Retry and notification events are passed on to other view-model
 * calls.
 */
package com.renneno.ecommerce.ui.modules.blog

import app.blog.ui.ActionBlogToBlogDetails
import app.blog.ui.ArticleClicked
import app.blog.ui.BlogEvent
import app.blog.ui.ClearTags
import app.blog.ui.EnableNotifications
import app.blog.ui.RetryClicked
import app.blog.ui.TagClicked
import kotlinx.coroutines.flow.update

internal fun BlogViewModel.handleBlogEvent(event: BlogEvent) {
    // Any event not listed here falls to else and is ignored.
    when (event) {
        is ArticleClicked -> {
            val post = event.post
            // The image falls back from the big to the large rendition, and is null when neither exists.
            postCommand(
                ActionBlogToBlogDetails(
                    landingPageId = post.id.toString(),
                    blogPostImageUrl = post.image?.big?.url ?: post.image?.large?.url,
                    blogPostDate = post.createdAt,
                ),
            )
        }
        is TagClicked -> mutableState.update {
            // The tag is toggled: with selectedTags {1, 3}, clicking tag 3 gives {1} and clicking
            // tag 2 gives {1, 2, 3}.
            it.copy(
                selectedTags = if (event.tagId in it.selectedTags) {
                    it.selectedTags - event.tagId
                } else {
                    it.selectedTags + event.tagId
                },
            )
        }
        RetryClicked -> retryPagination()
        ClearTags -> mutableState.update {
            it.copy(selectedTags = emptySet())
        }
        EnableNotifications -> enableBlogNotifications()
        else -> Unit
    }.exhaustive
}
