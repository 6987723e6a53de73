/*
 * Exposes the ComposeView passed as the item view under composeView.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView

class InnerComposeViewHolder(
    rootView: ComposeView,
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(rootView) {

    val composeView = rootView

}
