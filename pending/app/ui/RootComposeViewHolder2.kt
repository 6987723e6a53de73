/*
 * Passes the root ComposeView to ce.p1_2 and keeps it as composeView.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView

class RootComposeViewHolder(
    rootView: ComposeView,
) : ce.p1_2(rootView) {

    val composeView = rootView
}
