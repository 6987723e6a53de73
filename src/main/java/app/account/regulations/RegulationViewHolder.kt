/*
 * Holds one ComposeView; the adapter sets Regulation content for view types 2 and 3.
 */
package app.account.regulations

import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewHolder

class RegulationViewHolder(
    val rootView: ComposeView
) : BaseViewHolder(rootView)
