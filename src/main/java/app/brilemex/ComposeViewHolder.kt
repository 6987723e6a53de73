/*
 * Wraps a ComposeView as a RecyclerView row so list items can render Compose content.
 */
package app.brilemex

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

internal class ComposeViewHolder(rootView: ComposeView) : RecyclerView.ViewHolder(rootView) {

    val composeView: ComposeView = rootView
}
