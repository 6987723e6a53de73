package taxonomy.category

import app.ui.base.BaseViewHolder
import androidx.compose.ui.platform.ComposeView

/**
 * Holds the compose view that shows an app stories container.
 */
class AppStoriesViewHolder(val composeView: ComposeView) : BaseViewHolder(composeView)
