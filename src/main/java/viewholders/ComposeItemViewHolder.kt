package viewholders

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/** A products carousel's product (ProductCarouselAdapter): its compose view is the row. */
class ComposeItemViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
