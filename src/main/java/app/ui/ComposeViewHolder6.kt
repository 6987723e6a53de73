/*
 * Uses the ComposeView as both the binding and the holder's root.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewHolder

class ComposeViewHolder6(val binding: ComposeView) : BaseViewHolder(binding)
