package app.blog.ui

/**
 * Screen state for the blog list; isLoading suppresses the paging loaders in BlogContentBuilder.
 */
data class BlogUiState(
    val isLoading: Boolean,
    val categories: List<BlogCategory<String>>,
    val selectedTags: Set<BlogTag>,
    val isBlogNotificationsAgreementDisabled: Boolean,
)
