/*
 * Uses a bare ComposeView as the row, and the adapter sets its content on bind.
 */
package app.returns

import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewHolder

internal class DateTimeViewHolder(val composeView: ComposeView) : BaseViewHolder(composeView)
