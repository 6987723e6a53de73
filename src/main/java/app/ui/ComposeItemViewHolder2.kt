/*
 * A view holder that exposes its wrapped ComposeView as view so its Compose content can be set.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewHolder

class ComposeItemViewHolder2(composeView: ComposeView) : BaseViewHolder(composeView) {

    val view: ComposeView = composeView
}
