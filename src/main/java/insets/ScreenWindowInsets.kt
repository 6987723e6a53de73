package insets

import androidx.compose.foundation.layout.WindowInsets

/** A screen's Scaffold content insets: none, as the activity's own layout keeps the screens clear of the system bars. */
val screenWindowInsets = WindowInsets(0, 0, 0, 0)
