package models

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A row of the ski jumping ranking: the place (none while unranked), its label, the score, the row's colour and the place's disc. */
data class RankingPlace(
    val place: Int?,
    val team: Int,
    val score: String,
    val backgroundColor: Color,
    val gradient: Brush,
)
