/*
 * Wraps the ComposeView that a regulation row draws into, so the adapter can replace its content
 * on each bind.
 */
package app.availability

import androidx.compose.ui.platform.ComposeView
import app.ui.recycler.BaseViewHolder

class RegulationViewHolder(
    val composeView: ComposeView,
) : BaseViewHolder(composeView)
