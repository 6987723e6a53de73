/*
 * One category row for the push settings screen: its id, title and whether its toggle is checked.
 */
package app.toggle

data class BlogCategoryUiModel(
    val id: Int,
    val title: String,
    val isFavourite: Boolean
)
