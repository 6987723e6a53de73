/*
 * Immutable blog screen state; `BlogContentBuilder` reads only `isLoading`, which suppresses its
 * loading placeholder and trailing loader.
 */
package app.blog.ui

import com.renneno.ecommerce.data.api.models.BlogCategory

data class BlogUiState(
    val isLoading: Boolean,
    val categories: List<BlogCategory>,
    val selectedTags: Set<Int>,
    val isBlogNotificationsAgreementDisabled: Boolean,
)
