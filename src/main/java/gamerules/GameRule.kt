/*
 * Data for one game rule: an optional id, a title and a styled description.
 */
package gamerules

import androidx.compose.ui.text.AnnotatedString

data class GameRule(
    val id: String?,
    val title: String,
    val description: AnnotatedString,
)
