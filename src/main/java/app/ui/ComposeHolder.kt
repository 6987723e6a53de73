/*
 * Wraps a ComposeView in a BaseViewHolder and keeps it as a field.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewHolder

class ComposeHolder(@JvmField val composeView: ComposeView) : BaseViewHolder(composeView)
