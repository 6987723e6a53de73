package screens

/** What the category filters' user does (declared nowhere; written from its handler): a category tapped is `app.ui.screens.CategoryClicked`. */
interface FiltersCategoryEvent

/** Load the categories again. */
object RetryClicked : FiltersCategoryEvent

/** Keep the chosen categories (at the server) and go on to the sizes. */
object SaveClicked : FiltersCategoryEvent

/** Go on to the sizes without saving. */
object NextClicked : FiltersCategoryEvent
