/*
 * A view holder that keeps the ComposeView it wraps as composeHost, so callers can set its content
 * later.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewHolder

class ComposeHostViewHolder(composeView: ComposeView) : BaseViewHolder(composeView) {

    val composeHost: ComposeView = composeView
}
