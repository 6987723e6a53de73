package layout

import androidx.compose.foundation.layout.WindowInsets

/** No insets: a scaffold that adds no system-bar padding of its own (declared nowhere; written from the user filters' call). */
val EmptyWindowInsets = WindowInsets(0, 0, 0, 0)
