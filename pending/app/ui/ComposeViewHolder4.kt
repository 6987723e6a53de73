/*
 * Passes the given ComposeView to ce.p1_2 and keeps it as composeView.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView

class ComposeViewHolder(val composeView: ComposeView) : ce.p1_2(composeView)
