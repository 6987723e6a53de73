package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

/** A text size in sp that the user's font scale doesn't enlarge. */
val Int.nonScaledSp: TextUnit
    @Composable get() = typography.nonScaledSp(this)
