/*
 * RecyclerView holder whose item view is one ComposeView, exposed for setting content.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class ComposeViewHolder8(val composeView: ComposeView) : ViewHolder(composeView)
