/*
 * Wraps a ComposeView as a RecyclerView view holder in composeView.
 */
package compose.holder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
