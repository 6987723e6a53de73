/*
 * Wraps a ComposeView in a view holder whose content callers set through composeView.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewHolder

class ComposeViewHolder3(
    val composeView: ComposeView
) : BaseViewHolder(composeView)
