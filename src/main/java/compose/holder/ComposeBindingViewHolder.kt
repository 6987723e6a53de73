/*
 * Holds a ComposeView as a RecyclerView row, exposed as composeView.
 */
package compose.holder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeBindingViewHolder(binding: ComposeView) : RecyclerView.ViewHolder(binding) {

    val composeView = binding
}
