package com.renneno.ecommerce.ui.modules.blog

import app.blog.ui.BlogEvent

/** The screen's state as the view model's handlers update it. */
internal val BlogViewModel.mutableState get() = _state

fun BlogViewModel.onEvent(event: BlogEvent) = handleBlogEvent(event)

/** A page of posts that failed to load goes to the blog's error handler (`handleBlogError`). */
fun BlogViewModel.onPaginationError(error: Throwable) = handleBlogError(error)

/** The blog's errors are handled as any failed request (message, or the error screens); written from `handleBlogError`'s call. */
internal fun BlogViewModel.handleError2(error: Throwable) = handleError(error)

internal fun BlogViewModel.retryPagination() = retry()

internal fun BlogViewModel.enableBlogNotifications() =
    launchInViewModelScope("enable_blog_notifications", true) { runEnableBlogNotifications() }

/** Makes a `when` over a sealed type an expression, so that the compiler checks that it covers every case. */
internal val <T> T.exhaustive: T get() = this
