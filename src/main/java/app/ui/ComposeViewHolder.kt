/*
 * A view holder whose item view is the given ComposeView, kept public as composeView.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewHolder

class ComposeViewHolder(val composeView: ComposeView) : BaseViewHolder(composeView)
