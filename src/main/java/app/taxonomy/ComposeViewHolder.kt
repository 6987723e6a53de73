/*
 * Keeps the ComposeView that serves as this row's root view.
 */
package app.taxonomy

import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewHolder

class ComposeViewHolder(val rootView: ComposeView) : BaseViewHolder(rootView)
