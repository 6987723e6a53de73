/*
 * Holds one ComposeView, into which the adapter sets RegulationGroup content.
 */
package app.account.regulations

import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewHolder

class RegulationGroupViewHolder(
    val rootView: ComposeView
) : BaseViewHolder(rootView)
