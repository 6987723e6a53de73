/*
 * Wraps a ComposeView as a BaseViewHolder, adding no binding logic.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewHolder

class ComposeViewHolder5(
    val composeView: ComposeView,
) : BaseViewHolder(
    composeView
)
