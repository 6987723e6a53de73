package gamerules

import androidx.compose.ui.text.AnnotatedString as g_2

/**
 * Game rule entry; id may be null.
 */
data class GameRule(
    val id: String?,
    val title: String,
    val description: g_2,
)
