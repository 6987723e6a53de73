package app.blog.ui

/** What the blog's screen sends to BlogViewModel.onEvent (handleBlogEvent); TagClicked (Java) is one too, so it is open. */
interface BlogEvent

/** Retries the posts' paging after an error. */
data object RetryClicked : BlogEvent

/** Clears the chosen tags. */
data object ClearTags : BlogEvent

/** Turns the blog's notifications on. */
data object EnableNotifications : BlogEvent
