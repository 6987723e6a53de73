package uikit

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

/** A container's alignment by its name ("left", "center", "right", as the stand-in and the API give it) for the Compose rows; none or another is the start. */
object AlignmentMapper {
    fun toAlignment(alignment: String?): BiasAlignment.Horizontal = when (alignment?.lowercase()) {
        "center", "centre" -> Alignment.CenterHorizontally as BiasAlignment.Horizontal
        "right", "end" -> Alignment.End as BiasAlignment.Horizontal
        else -> Alignment.Start as BiasAlignment.Horizontal
    }
}
